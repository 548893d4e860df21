/*
 * Plain data holder for one FAQ question and its answer, with a display order.
 */
package com.valvilio.app.models;

public class FaqItem {
  public String faqId;
  public String question;
  public String answer;
  public int order;
}
