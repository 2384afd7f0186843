/*
 * Builds one of many use-case, repository or helper objects on request, choosing which by a fixed
 * integer id and feeding it the value of a single wrapped provider. The id and the dependency are
 * fixed once in the constructor. Each call to get() asks the wrapped provider for a value, casts
 * it to the type the chosen constructor needs, and returns a newly created object. The caller must
 * pair each id with a provider of the matching type, because nothing here checks that pairing
 * before the cast.
 */
package app.factory;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.clientdetails2.GetClientDetails;
import app.clientdetails2.RetrieveClientDetails;
import app.couch.CouchRepository;
import app.dashboard2.LoadDashboardSettings;
import app.details.ControlDataFactory;
import app.details.FileRepositoryHolder;
import app.details.GetAuditLog;
import app.details.GetDocumentsUseCase;
import app.details.GetLinkedFormInfoUseCase;
import app.details.GetLinkedItemsUseCase;
import app.details.GetPhotos;
import app.details.GetRecordDetailNotification;
import app.details.LoadFormUseCase;
import app.details.LoadRecordDetailsUseCase;
import app.details.RepositoryFiles;
import app.details.SearchMultiSelectorItems;
import app.domain.usecase.GetAppNotifications;
import app.formview3.DeleteFormView;
import app.formview3.FormViewFieldsBuilder;
import app.formview3.FormViewSaver;
import app.formview3.GetAllFormViewsUseCase;
import app.formview3.GetFormViewByIdUseCase;
import app.formview3.RetrieveFormViews;
import app.formview3.SelectedFormViewUseCase;
import javax.inject.Provider;
import app.hierarchy.GetRecordHierarchyList;
import app.inappupdate.GetAppUpdateNotifiedInfo;
import app.inappupdate.SetAppUpdateNotifyInfo;
import location.check.GetCountryCodeUseCase;
import app.paging.search.PagedSearchRepository;
import app.repository.AppSessionStore;
import app.repository.ChartRepository;
import app.repository.ClientDataSource;
import app.repository.FileRepository;
import app.repository.FormRepository;
import app.repository.InAppUpdateRepository;
import app.repository.LocationSource;
import app.repository.RecordRepo;
import repositories.SearchRepository;
import app.search.SearchParentHierarchyUseCase;
import app.workflow.FieldMapper;
import launch.LoginUserPreparer;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Provider that builds one of several objects, chosen by id, from the value of a single dependency provider.
 */
public final class SwitchingProvider implements Provider {
  /**
   * Selects the branch in get(): values 0 through 28 each name one type, and any other value,
   * negative ones included, falls to the default branch.
   */
  public final int id;
  /**
   * The only source of constructor arguments; its runtime value must match the cast in the branch
   * that id selects, or get() fails with ClassCastException.
   */
  public final Provider<?> dependency;

  /**
   * Nothing here checks that id and dependency belong together; a mismatch only shows up when
   * get() is called.
   */
  public SwitchingProvider(Provider<?> dependency, int id) {
    this.id = id;
    this.dependency = dependency;
  }

  /**
   * Nothing is cached here: each call runs dependency.get() once and creates a new object with
   * new, so two calls give two distinct instances.
   */
  @Override
  public Object get() {
    switch (id) {
      case 0: // app.factory.FileTree
      // Several ids share a dependency type, for example Context for 0, 4 and 6, and
      // FormRepository for 18 and 20 through 24, so providers of one type can serve more than one
      // id.
      return new FileTree((Context) dependency.get());

      case 1: // app.analytics.AnalyticsTracker
      return new AnalyticsTracker((FirebaseAnalytics) dependency.get());

      case 2: // app.client.GetClientDetails
      return new GetClientDetails((ClientDataSource) dependency.get());

      case 3: // app.client.RetrieveClientDetailsUseCase
      return new RetrieveClientDetails((ClientDataSource) dependency.get());

      case 4: // app.couch.CouchRepository
      return new CouchRepository((Context) dependency.get());

      case 5: // app.dashboard2.LoadDashboardSettings
      return new LoadDashboardSettings((ChartRepository) dependency.get());

      case 6: // app.details.ControlDataFactory
      return new ControlDataFactory((Context) dependency.get());

      case 7: // app.details.GetDocumentsUseCase
      return new GetDocumentsUseCase((FileRepository) dependency.get());

      case 8: // app.details.GetLinkedFormInfoUseCase
      return new GetLinkedFormInfoUseCase((SearchRepository) dependency.get());

      case 9: // app.details.GetLinkedItemsUseCase
      return new GetLinkedItemsUseCase((SearchRepository) dependency.get());

      case 10: // app.details.FileRepositoryHolder
      return new FileRepositoryHolder((FileRepository) dependency.get());

      case 11: // app.details.GetAuditLog
      return new GetAuditLog((PagedSearchRepository) dependency.get());

      case 12: // app.details.GetPhotos
      return new GetPhotos((FileRepository) dependency.get());

      case 13: // app.details.GetRecordDetailNotification
      return new GetRecordDetailNotification((GetAppNotifications) dependency.get());

      case 14: // app.details.RepositoryFiles
      return new RepositoryFiles((FileRepository) dependency.get());

      case 15: // app.details.LoadFormUseCase
      return new LoadFormUseCase((SearchRepository) dependency.get());

      case 16: // app.details.LoadRecordDetailsUseCase
      // This is the only branch that takes a RecordRepo; the ids around it use SearchRepository or
      // FormRepository instead.
      return new LoadRecordDetailsUseCase((RecordRepo) dependency.get());

      case 17: // app.details.SearchMultiSelectorItems
      return new SearchMultiSelectorItems((SearchRepository) dependency.get());

      case 18: // app.formview3.DeleteFormView
      return new DeleteFormView((FormRepository) dependency.get());

      case 19: // app.formview3.FormViewFieldsBuilder
      return new FormViewFieldsBuilder((FieldMapper) dependency.get());

      case 20: // app.formview3.GetAllFormViewsUseCase
      return new GetAllFormViewsUseCase((FormRepository) dependency.get());

      case 21: // app.formview3.GetFormViewByIdUseCase
      return new GetFormViewByIdUseCase((FormRepository) dependency.get());

      case 22: // app.formview3.SelectedFormViewUseCase
      return new SelectedFormViewUseCase((FormRepository) dependency.get());

      case 23: // app.formview3.RetrieveFormViews
      return new RetrieveFormViews((FormRepository) dependency.get());

      case 24: // app.formview3.FormViewSaver
      return new FormViewSaver((FormRepository) dependency.get());

      case 25: // app.inappupdate.GetAppUpdateNotifiedInfo
      return new GetAppUpdateNotifiedInfo((InAppUpdateRepository) dependency.get());

      case 26: // app.inappupdate.SetAppUpdateNotifyInfo
      return new SetAppUpdateNotifyInfo((InAppUpdateRepository) dependency.get());

      case 27: // launch.LoginUserPreparer
      return new LoginUserPreparer((AppSessionStore) dependency.get());

      case 28: // app.hierarchy.GetRecordHierarchyList
      // The argument here is itself a use case rather than a repository, so the dependency for id
      // 28 must supply that use-case object.
      return new GetRecordHierarchyList((SearchParentHierarchyUseCase) dependency.get());

      // Catches every id not listed above, so both 29 and -1 return this type; a new type needs
      // its own explicit case, or its id lands here.
      default: // app.location.GetCountryCodeUseCase
      return new GetCountryCodeUseCase((LocationSource) dependency.get());
    }
  }
}
