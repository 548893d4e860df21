/*
 * Thin ViewModel that forwards analytics events to an AnalyticsRepository it creates itself and
 * returns that repository's LiveData result.
 */
package com.valvilio.app.analytics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.models.AnalyticsEvent;
import com.valvilio.app.repositories.AnalyticsRepository;

public class AnalyticsViewModel extends ViewModel {
    private final AnalyticsRepository repository = new AnalyticsRepository();

    public LiveData<Boolean> logEvent(AnalyticsEvent event) {
        return repository.logEvent(event);
    }
}
