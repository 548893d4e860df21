/*
 * Plain data holder for a course chapter, with its order, lesson count and locked flag.
 */
package com.valvilio.app.models;

public class Chapter {
  public String chapterId;
  public String courseId;
  public String title;
  public int order;
  public int lessonCount;
  public boolean locked;
}
