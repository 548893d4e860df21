/*
 * Plain data holder for a top scorer, with their name, exam, rank, score and photo link.
 */
package com.valvilio.app.models;

public class Topper {
  public String topperId;
  public String name;
  public String examName;
  public int rank;
  public int score;
  public String photoUrl;
}
