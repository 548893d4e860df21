/*
 * Plain data holder for a student's profile: identity and contact details, role, photo, class,
 * profile completion, sign-up and last login times, personal and parent details, enrollment and
 * batch ids, and an active flag.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class Student {
  public String uid;
  public String fullName;
  public String email;
  public String phone;
  public String role;
  public String photoUrl;
  public String className;
  public boolean profileCompleted;

  public Timestamp createdAt;
  public Timestamp lastLoginAt;

  public String gender;
  public String dateOfBirth;
  public String instituteName;
  public String parentName;
  public String parentPhone;
  public String enrollmentId;
  public String batchId;
  public boolean active;
}
