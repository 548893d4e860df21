/*
 * Plain data holder for a student's support ticket, with its title, description, status and
 * creation time.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class SupportTicket {
  public String ticketId;
  public String studentId;
  public String title;
  public String description;
  public String status;
  public Timestamp createdAt;
}
