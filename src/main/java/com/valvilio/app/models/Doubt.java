/*
 * Plain data holder for a student's question, with its subject, chapter, text, optional image
 * link, status, the teacher's reply and creation time.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Doubt {
  public String doubtId;
  public String studentId;
  public String subject;
  public String chapter;
  public String title;
  public String description;
  public String imageUrl;
  public String status;
  public String teacherReply;
  public Timestamp createdAt;
}
