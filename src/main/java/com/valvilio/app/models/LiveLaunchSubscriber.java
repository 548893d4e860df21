/*
 * One live launch signup; LiveNotifyActivity fills in studentId and createdAt and leaves
 * subscriberId unset.
 */
package com.valvilio.app.models;

import com.google.firebase.Timestamp;

public class LiveLaunchSubscriber {
  public String subscriberId;
  public String studentId;
  public Timestamp createdAt;
}
