/*
 * Pairs a lesson with the student's saved progress on it, both filled through the constructor.
 */
package com.valvilio.app.models;

public class ContinueLearningItem {
  public Lesson lesson;
  public LessonProgress progress;

  public ContinueLearningItem(Lesson lesson, LessonProgress progress) {
    this.lesson = lesson;
    this.progress = progress;
  }
}
