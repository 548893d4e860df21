/*
 * Plain data holder for a home screen section, with its title, type, active flag and priority.
 */
package com.valvilio.app.models;

public class HomeSection {
  public String sectionId;
  public String title;
  public String type;
  public boolean active;
  public int priority;
}
