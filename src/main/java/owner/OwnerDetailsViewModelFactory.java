/*
 * Supplies the owner details view model to the dependency graph. The constructor keeps 27
 * providers without calling them. Each get() asks every provider for one value, casts each value
 * to the view model's parameter type and constructs a new TelsaNiaViewModel. Nothing is cached or
 * shared between calls, and a provider that yields the wrong type fails only when get() runs, not
 * at construction.
 */
package owner;

import android.content.Context;
import app.database.UserAppDao;
import app.details.LoadFormUseCase;
import app.details.LoadRecordDetailsUseCase;
import app.face.FaceIdentify;
import app.face.FaceRegister;
import app.face.FaceUpdate;
import app.form.CheckCheckOutParamData;
import app.form.CheckOutUseCase;
import app.form.SaveRecord;
import app.form.SaveRecordList;
import app.repository.MainRepository;
import app.search.SearchLayoutMapHierarchyRecords;
import app.search.SearchLayoutMapRecordsUseCase;
import app.search.SearchPagedLayoutMapHierarchyRecordsUseCase;
import app.search.SearchRecordUseCase;
import app.search.SearchRecordsExecutor;
import app.session.PreferencesStore;
import app.update.UpdateBiometricUseCase;
import app.user.CheckExistingUser;
import app.user.DetachUser;
import com.caltedor.android.model.LocationLiveData;
import fingerprint.FingerPrintIdentifier;
import fingerprint.FingerprintRegister;
import fingerprint.FingerprintUpdate;
import javax.inject.Provider;
import location.check.GeoFenceCheckUseCase;
import telsania.TelsaNiaViewModel;
import thumbnail.ThumbnailInfoUseCase;

/**
 * Provider of the owner details screen's view model, a TelsaNiaViewModel: get() builds it from
 * the 27 providers, in the order its constructor takes them.
 */
public final class OwnerDetailsViewModelFactory implements uo.a_2 {
    /**
     * Each field is read once per get() and cast to one fixed type. The field order mirrors the
     * view model's parameters, but only the argument order inside get() decides which value lands
     * where.
     */
    public final Provider<?> context;
    public final Provider<?> recordDetails;
    public final Provider<?> appDao;
    public final Provider<?> saveRecord;
    public final Provider<?> saveRecordList;
    public final Provider<?> searchRecord;
    public final Provider<?> searchLayoutMapRecords;
    public final Provider<?> searchPagedLayoutMapHierarchyRecords;
    public final Provider<?> searchLayoutMapHierarchyRecords;
    /**
     * searchForm's value is cast to LoadFormUseCase, not to a search type.
     */
    public final Provider<?> searchForm;
    /**
     * The value is cast to CheckCheckOutParamData, the type SingleArgumentFactory builds for id 2
     * around a GeoFenceCheckUseCase. locationInGeoFence below is cast to GeoFenceCheckUseCase
     * directly, so the view model receives both.
     */
    public final Provider<?> checkCheckOutParamData;
    public final Provider<?> checkOut;
    public final Provider<?> locationLiveData;
    public final Provider<?> locationInGeoFence;
    /**
     * Register and update providers come in fingerprint and face pairs, with fingerprint first in
     * each pair, and the constructor call keeps that order.
     */
    public final Provider<?> fingerprintRegister;
    public final Provider<?> faceRegister;
    public final Provider<?> fingerprintUpdate;
    public final Provider<?> faceUpdate;
    public final Provider<?> updateBiometric;
    public final Provider<?> detachUser;
    /**
     * checkUserAvailable's value is cast to CheckExistingUser.
     */
    public final Provider<?> checkUserAvailable;
    /**
     * searchRecords is cast to SearchRecordsExecutor, while searchRecord above is cast to
     * SearchRecordUseCase. Using one field in place of the other compiles, but get() then throws
     * ClassCastException.
     */
    public final Provider<?> searchRecords;
    public final Provider<?> getThumbnailInfo;
    public final Provider<?> fingerPrintIdentify;
    public final Provider<?> faceIdentify;
    /**
     * spManager's value is cast to PreferencesStore.
     */
    public final Provider<?> spManager;
    public final Provider<?> mainRepository;

    /**
     * The providers are taken in field order and stored unchecked. A null argument surfaces in
     * get() as a NullPointerException. Two misordered arguments of different types surface there
     * as a ClassCastException.
     */
    public OwnerDetailsViewModelFactory(Provider context, Provider recordDetails, Provider appDao,
            Provider saveRecord, Provider saveRecordList, Provider searchRecord,
            Provider searchLayoutMapRecords, Provider searchPagedLayoutMapHierarchyRecords,
            Provider searchLayoutMapHierarchyRecords, Provider searchForm, Provider checkCheckOutParamData,
            Provider checkOut, Provider locationLiveData, Provider locationInGeoFence,
            Provider fingerprintRegister, Provider faceRegister, Provider fingerprintUpdate,
            Provider faceUpdate, Provider updateBiometric, Provider detachUser, Provider checkUserAvailable,
            Provider searchRecords, Provider getThumbnailInfo, Provider fingerPrintIdentify,
            Provider faceIdentify, Provider spManager, Provider mainRepository) {
        this.context = context;
        this.recordDetails = recordDetails;
        this.appDao = appDao;
        this.saveRecord = saveRecord;
        this.saveRecordList = saveRecordList;
        this.searchRecord = searchRecord;
        this.searchLayoutMapRecords = searchLayoutMapRecords;
        this.searchPagedLayoutMapHierarchyRecords = searchPagedLayoutMapHierarchyRecords;
        this.searchLayoutMapHierarchyRecords = searchLayoutMapHierarchyRecords;
        this.searchForm = searchForm;
        this.checkCheckOutParamData = checkCheckOutParamData;
        this.checkOut = checkOut;
        this.locationLiveData = locationLiveData;
        this.locationInGeoFence = locationInGeoFence;
        this.fingerprintRegister = fingerprintRegister;
        this.faceRegister = faceRegister;
        this.fingerprintUpdate = fingerprintUpdate;
        this.faceUpdate = faceUpdate;
        this.updateBiometric = updateBiometric;
        this.detachUser = detachUser;
        this.checkUserAvailable = checkUserAvailable;
        this.searchRecords = searchRecords;
        this.getThumbnailInfo = getThumbnailInfo;
        this.fingerPrintIdentify = fingerPrintIdentify;
        this.faceIdentify = faceIdentify;
        this.spManager = spManager;
        this.mainRepository = mainRepository;
    }

    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so context.get() runs first and
        // mainRepository.get() last. If any provider throws, the ones after it are never called
        // and no view model is built.
        return new TelsaNiaViewModel((Context) context.get(), (LoadRecordDetailsUseCase) recordDetails.get(),
                (UserAppDao) appDao.get(), (SaveRecord) saveRecord.get(),
                (SaveRecordList) saveRecordList.get(), (SearchRecordUseCase) searchRecord.get(),
                (SearchLayoutMapRecordsUseCase) searchLayoutMapRecords.get(),
                (SearchPagedLayoutMapHierarchyRecordsUseCase) searchPagedLayoutMapHierarchyRecords.get(),
                (SearchLayoutMapHierarchyRecords) searchLayoutMapHierarchyRecords.get(),
                (LoadFormUseCase) searchForm.get(), (CheckCheckOutParamData) checkCheckOutParamData.get(),
                (CheckOutUseCase) checkOut.get(), (LocationLiveData) locationLiveData.get(),
                (GeoFenceCheckUseCase) locationInGeoFence.get(),
                (FingerprintRegister) fingerprintRegister.get(), (FaceRegister) faceRegister.get(),
                (FingerprintUpdate) fingerprintUpdate.get(), (FaceUpdate) faceUpdate.get(),
                (UpdateBiometricUseCase) updateBiometric.get(), (DetachUser) detachUser.get(),
                (CheckExistingUser) checkUserAvailable.get(), (SearchRecordsExecutor) searchRecords.get(),
                (ThumbnailInfoUseCase) getThumbnailInfo.get(),
                (FingerPrintIdentifier) fingerPrintIdentify.get(), (FaceIdentify) faceIdentify.get(),
                (PreferencesStore) spManager.get(), (MainRepository) mainRepository.get());
    }
}
