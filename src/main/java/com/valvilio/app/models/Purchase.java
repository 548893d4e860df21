/*
 * Plain data holder for a user's course purchase, with its status, amount and currency, payment
 * method, transaction reference and creation time.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Purchase {
  public String purchaseId;
  public String uid;
  public String courseId;
  public String status;
  public Double amount;
  public String currency;
  public String paymentMethod;
  public String transactionRef;
  public Timestamp createdAt;
}
