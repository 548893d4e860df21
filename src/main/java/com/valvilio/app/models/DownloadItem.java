/*
 * Plain data holder for a file a student downloaded, with its title, type, link and download time.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class DownloadItem {
  public String downloadId;
  public String studentId;
  public String title;
  public String fileType;
  public String fileUrl;
  public Timestamp downloadedAt;
}
