/*
 * Pairs completed and total lesson counts for a chapter, with helpers for a whole-number
 * percentage and a done check.
 */
package com.valvilio.app.models;

public class ChapterProgress {
  public int completedCount;
  public int totalCount;

  public ChapterProgress(int completedCount, int totalCount) {
    this.completedCount = completedCount;
    this.totalCount = totalCount;
  }

  public int getPercent() {
    // A total of zero or less returns 0, which also avoids dividing by zero.
    if (totalCount <= 0) {
      return 0;
    }
    // The cast truncates rather than rounds, so 2 of 3 gives 66.
    return (int) ((completedCount * 100.0) / totalCount);
  }

  public boolean isCompleted() {
    return totalCount > 0 && completedCount >= totalCount;
  }
}
