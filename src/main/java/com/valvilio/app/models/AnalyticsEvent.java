/*
 * Plain data holder for one named analytics event, with its user, its creation time and a
 * free-form data map.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

import java.util.Map;

public class AnalyticsEvent {
  public String eventId;
  public String userId;
  public String name;
  public Timestamp createdAt;
  public Map<String, Object> data;
}
