/*
 * Returns a new SpGlobalSettingsMigration on every get call, built from the PrefsStore fetched
 * from the wrapped provider.
 */
package app.database;

import app.workflow.PrefsStore;

import uo.a_2;

public final class UserDaoProvider implements a_2 {
  public final a_2<PrefsStore> provider;

  public UserDaoProvider(a_2<PrefsStore> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    PrefsStore prefsStore = provider.get();
    return new DatabaseMigrations.SpGlobalSettingsMigration(prefsStore);
  }
}
