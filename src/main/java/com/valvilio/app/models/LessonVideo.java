/*
 * Plain data holder for a lesson's video link, thumbnail and description.
 */
package com.valvilio.app.models;

public class LessonVideo {
  public String lessonId;
  public String videoUrl;
  public String thumbnailUrl;
  public String description;
}
