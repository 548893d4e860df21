/*
 * Plain data holder for a course category, with its display name, priority and active flag.
 */
package com.valvilio.app.models;

public class CourseCategory {
  public String categoryId;
  public String name;
  public int priority;
  public boolean active;
}
