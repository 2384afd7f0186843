/*
 * Stores Client objects in the Client table and fetches the one marked as selected. The insert and
 * update adapters both fill placeholders 1 to 9 through the shared bindClient helper. That helper
 * turns booleans into 1 or 0 and turns Subscription into a JSON string through the Converters
 * instance, which getCurrentClient also uses to parse the string back. Each write method follows
 * the same sequence on the shared __db: b, a, g, the adapter call, l on success, and h in finally.
 */
package app.database;

import android.database.Cursor;

import com.caltedor.android.model.Client;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import r3.k_2;
import r3.l_2;
import r3.t_2;
import r3.v_2;
import t3.b_2;
import t3.c_2;
import u3.e_2;

public final class SelectedClientDaoImpl implements ClientDao {
  public final t_2 __db;

  /**
   * Shared by bindClient and getCurrentClient, so Subscription is written and read through the
   * matching pair of conversion methods.
   */
  public final Converters __converters = new Converters();

  private final AtomicBoolean _writeLock = new AtomicBoolean(false);

  private final AtomicBoolean _preparedLock = new AtomicBoolean(false);

  private final AtomicBoolean _psLock = new AtomicBoolean(false);

  public final l_2<Client> __insertionAdapterOfClient;

  public final k_2<Client> __deletionAdapterOfClient;

  public final k_2<Client> __updateAdapterOfClient;

  public SelectedClientDaoImpl(final t_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfClient = new l_2<Client>(__db) {
      @Override
      public void e(final e_2 statement, final Client entity) {
        bindClient(statement, entity);
      }

      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `Client` (`Id`,`Name`,`IsSelected`,`ClientLogo`,`ContactNo`,`Subscription`,`RegionCode`,`HasAppCreatePrivilege`,`HasTemplateCreatePrivilige`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfClient = new k_2<Client>(__db) {
      @Override
      public void e(final e_2 statement, final Client entity) {
        statement.N(1, entity.getId());
      }

      @Override
      public String c() {
        return "DELETE FROM `Client` WHERE `Id` = ?";
      }
    };
    this.__updateAdapterOfClient = new k_2<Client>(__db) {
      @Override
      public void e(final e_2 statement, final Client entity) {
        // After bindClient fills positions 1 to 9, placeholder 10 takes the Id for the WHERE
        // clause.
        bindClient(statement, entity);
        statement.N(10, entity.getId());
      }

      @Override
      public String c() {
        // With OR REPLACE, a SET that clashes with another row's unique key deletes that other row
        // instead of failing.
        return "UPDATE OR REPLACE `Client` SET `Id` = ?,`Name` = ?,`IsSelected` = ?,`ClientLogo` = ?,`ContactNo` = ?,`Subscription` = ?,`RegionCode` = ?,`HasAppCreatePrivilege` = ?,`HasTemplateCreatePrivilige` = ? WHERE `Id` = ?";
      }
    };
  }

  /**
   * Positions match the column list of both the insert and the update SQL, from 1 for Id through 9
   * for HasTemplateCreatePrivilige. The update adapter adds placeholder 10 itself.
   */
  private void bindClient(final e_2 statement, final Client entity) {
    statement.N(1, entity.getId());
    if (entity.getName() == null) {
      statement.q0(2);
    } else {
      statement.r(2, entity.getName());
    }
    // Booleans are stored as integers: a selected client gets 1 and others get 0, which is the
    // value getCurrentClient filters on.
    statement.N(3, entity.isSelected() ? 1 : 0);
    if (entity.getClientlogo() == null) {
      statement.q0(4);
    } else {
      statement.r(4, entity.getClientlogo());
    }
    if (entity.getContactNo() == null) {
      statement.q0(5);
    } else {
      statement.r(5, entity.getContactNo());
    }
    if (entity.getSubscription() == null) {
      statement.q0(6);
    } else {
      // A non-null Subscription is stored as the text returned by subscriptionToJson; a null one
      // goes to q0 instead.
      statement.r(6, __converters.subscriptionToJson(entity.getSubscription()));
    }
    if (entity.getRegionCode() == null) {
      statement.q0(7);
    } else {
      statement.r(7, entity.getRegionCode());
    }
    statement.N(8, entity.getHasAppCreatePrivilege() ? 1 : 0);
    statement.N(9, entity.getHasTemplateCreatePrivilige() ? 1 : 0);
  }

  @Override
  public void insert(final Client obj) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__insertionAdapterOfClient.g(obj);
      this.__db.l();
    } finally {
      this.__db.h();
    }
  }

  @Override
  public void insertList(final List<? extends Client> objects) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__insertionAdapterOfClient.f(objects);
      this.__db.l();
    } finally {
      this.__db.h();
    }
  }

  @Override
  public void update(final Client obj) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__updateAdapterOfClient.f(obj);
      this.__db.l();
    } finally {
      this.__db.h();
    }
  }

  @Override
  public void delete(final Client... obj) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__deletionAdapterOfClient.handleMultiple(obj);
      this.__db.l();
    } finally {
      this.__db.h();
    }
  }

  @Override
  public Client getCurrentClient() {
    // Filters on IsSelected=1. There are no parameters, so 0 is passed to v_2.a as the placeholder
    // count. If several rows carry 1, only the first one the cursor returns is used, and the query
    // sets no order.
    final String _sql = "Select * from Client WHERE IsSelected=1";
    final v_2 _statement = v_2.a(_sql, 0);
    this.__db.b();
    final Cursor _cursor = c_2.b(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "Id");
      final int _cursorIndexOfName = b_2.a(_cursor, "Name");
      final int _cursorIndexOfIsSelected = b_2.a(_cursor, "IsSelected");
      final int _cursorIndexOfClientlogo = b_2.a(_cursor, "ClientLogo");
      final int _cursorIndexOfContactNo = b_2.a(_cursor, "ContactNo");
      final int _cursorIndexOfSubscription = b_2.a(_cursor, "Subscription");
      final int _cursorIndexOfRegionCode = b_2.a(_cursor, "RegionCode");
      final int _cursorIndexOfHasAppCreatePrivilege = b_2.a(_cursor, "HasAppCreatePrivilege");
      final int _cursorIndexOfHasTemplateCreatePrivilige = b_2.a(_cursor, "HasTemplateCreatePrivilige");
      final Client _result;
      if (_cursor.moveToFirst()) {
        // Id goes to the constructor, while every other column is applied afterwards through
        // setters.
        _result = new Client(_cursor.getLong(_cursorIndexOfId));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        // Any non-zero stored integer reads back as true, matching the 1 or 0 written by
        // bindClient.
        _result.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _result.setClientlogo(_cursor.isNull(_cursorIndexOfClientlogo) ? null : _cursor.getString(_cursorIndexOfClientlogo));
        _result.setContactNo(_cursor.isNull(_cursorIndexOfContactNo) ? null : _cursor.getString(_cursorIndexOfContactNo));
        final String _tmp;
        // A NULL Subscription column is still passed to jsonToSubscription, as null, rather than
        // skipped.
        _tmp = _cursor.isNull(_cursorIndexOfSubscription) ? null : _cursor.getString(_cursorIndexOfSubscription);
        _result.setSubscription(__converters.jsonToSubscription(_tmp));
        _result.setRegionCode(_cursor.isNull(_cursorIndexOfRegionCode) ? null : _cursor.getString(_cursorIndexOfRegionCode));
        _result.setHasAppCreatePrivilege(_cursor.getInt(_cursorIndexOfHasAppCreatePrivilege) != 0);
        _result.setHasTemplateCreatePrivilige(_cursor.getInt(_cursorIndexOfHasTemplateCreatePrivilige) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
