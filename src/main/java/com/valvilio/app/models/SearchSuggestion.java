/*
 * Plain data holder for a search suggestion, with its type, redirect target, active flag and
 * priority.
 */
package com.valvilio.app.models;

public class SearchSuggestion {
  public String suggestionId;
  public String title;
  public String type;
  public String redirectId;
  public boolean active;
  public int priority;
}
