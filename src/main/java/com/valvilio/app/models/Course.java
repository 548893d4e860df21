/*
 * Serializable data holder for a course, covering its text, teacher, prices, counts, media links,
 * access terms, feature and tag lists, publishing state and timestamps.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.List;

public class Course implements Serializable {
  public String courseId;
  public String slug;
  public String title;
  public String description;
  public String descriptionShort;
  public String descriptionLong;
  public String teacherName;
  public Double originalPrice;
  public Double discountedPrice;
  public boolean premium;
  public String categoryId;
  public int lessonCount;
  public int notesCount;
  public int testsCount;
  public String thumbnailUrl;
  public String bannerUrl;
  public String demoVideoUrl;
  public String demoVideoThumbnail;
  /**
   * Boxed fields such as this one stay null when no value is stored, while the primitive premium
   * flag and count fields default to false and 0.
   */
  public Boolean isFree;
  public Long validityDays;
  public String accessDurationText;
  public List<String> includedFeatures;
  public String badge;
  public Long discountPercent;
  public Boolean isPublished;
  public List<String> tags;
  public Timestamp createdAt;
  public Timestamp updatedAt;
  
  public Integer progressPercent;
}
