/*
 * Plain data holder for a student's enrollment in a course, recording pricing and coupon, status,
 * access dates and level, payment details and progress.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Enrollment {
  public String enrollmentId;
  public String courseId;
  public String studentId;
  public String planType;
  public Double pricePaid;
  public Double originalPrice;
  public Double discountApplied;
  public String couponCode;
  public String status;
  public Timestamp startDate;
  public Timestamp expiryDate;
  public String accessLevel;
  public String paymentStatus;
  public String purchaseMethod;
  public String purchaseId;
  
  public String uid;
  
  /**
   * Boxed, so progress stays null rather than 0 when no value is stored.
   */
  public Integer progress;
  public Timestamp createdAt;
}
