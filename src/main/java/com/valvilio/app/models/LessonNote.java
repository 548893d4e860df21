/*
 * Plain data holder for a lesson's note link, with its title and chapter name.
 */
package com.valvilio.app.models;

public class LessonNote {
  public String lessonId;
  public String title;
  public String chapterName;
  public String noteUrl;
}
