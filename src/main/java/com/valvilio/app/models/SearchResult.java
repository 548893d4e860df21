/*
 * Plain data holder for one search hit, with its id, title, subtitle, type and redirect target.
 */
package com.valvilio.app.models;

public class SearchResult {
  public String id;
  public String title;
  public String subtitle;
  public String type;
  public String redirectId;
}
