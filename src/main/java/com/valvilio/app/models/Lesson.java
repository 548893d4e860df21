/*
 * Plain data holder for a lesson within a chapter and course, with its type, media links, duration
 * text, and completed, free preview and published flags.
 */
package com.valvilio.app.models;

public class Lesson {
  public String lessonId;
  public String chapterId;
  public String courseId;
  public String title;
  public String type;
  public String thumbnailUrl;
  public String videoUrl;
  public String pdfUrl;
  public String fileUrl;
  public String duration;
  public boolean completed;
  public boolean isFreePreview;
  public boolean isPublished;
}
