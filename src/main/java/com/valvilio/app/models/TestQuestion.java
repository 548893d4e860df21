/*
 * One multiple-choice question of a test, with four option texts, the correct answer and an
 * explanation.
 */
package com.valvilio.app.models;

public class TestQuestion {
  public String questionId;
  public String testId;
  public String questionText;
  public String optionA;
  public String optionB;
  public String optionC;
  public String optionD;
  public String correctAnswer;
  public String explanation;
}
