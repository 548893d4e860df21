// Stand-in for MPAndroidChart's Description, written for this project.
package com.github.mikephil.charting.components;

/** The chart's description label; only its enabled flag is kept. */
public class Description extends ComponentBase {
}
