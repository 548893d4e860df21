/*
 * Holds one DoubtsRepository for the ViewModel's lifetime and passes doubt lists, single doubts
 * and submissions straight to it. It returns the repository's LiveData unchanged.
 */
package com.valvilio.app.doubts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.valvilio.app.models.Doubt;
import com.valvilio.app.repositories.DoubtsRepository;

import java.util.List;

public class DoubtsViewModel extends ViewModel {
    /**
     * Activities that get this ViewModel from the same owner share this one repository.
     */
    private final DoubtsRepository repository = new DoubtsRepository();

    public LiveData<List<Doubt>> myDoubts(String studentId) {
        return repository.getMyDoubtsRealtime(studentId);
    }

    public LiveData<Doubt> doubt(String doubtId) {
        return repository.getDoubt(doubtId);
    }

    public LiveData<Doubt> submit(Doubt doubt) {
        return repository.submitDoubt(doubt);
    }
}
