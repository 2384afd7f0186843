/*
 * Maps ClientDetailsLocal objects to and from rows of the ClientDetails table. The constructor
 * builds three statement adapters, each pairing the SQL text returned by c with an e override that
 * binds entity fields to numbered placeholders. insert, insertList and insertArray share the
 * insertion adapter, while update and delete use their own. Every write method calls b, a and g on
 * the shared __db, runs its adapter, calls l only if the adapter returned normally, and calls h in
 * a finally block so it runs even after an exception. getClientDetails builds its own query on
 * each call and turns at most one row into an entity.
 */
package app.database;

import android.database.Cursor;

import com.caltedor.android.model.ClientDetailsLocal;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import r3.k_2;
import r3.l_2;
import r3.t_2;
import r3.v_2;
import t3.b_2;
import t3.c_2;
import u3.e_2;

public final class ClientDetailsDaoImpl implements ClientDetailsDao {
  /**
   * Database handle shared by all three adapters and by every method here; each adapter also
   * receives it in its constructor.
   */
  public final t_2 __db;

  public final l_2<ClientDetailsLocal> __insertionAdapterOfClientDetailsLocal;

  private final AtomicBoolean _writeLock = new AtomicBoolean(false);

  public final k_2<ClientDetailsLocal> __updateAdapterOfClientDetailsLocal;

  public final k_2<ClientDetailsLocal> __deletionAdapterOfClientDetailsLocal;

  public ClientDetailsDaoImpl(final t_2 __db) {
    this.__db = __db;
    // Placeholder order in e must match the column list in c: position 1 is Id, 2 is Name, and so
    // on up to 14 for PrimaryContactNumber.
    this.__insertionAdapterOfClientDetailsLocal = new l_2<ClientDetailsLocal>(__db) {
      @Override
      public void e(final e_2 statement,
          final ClientDetailsLocal entity) {
        // Id is bound unconditionally through N. Each string field below takes q0 when null and r
        // otherwise, so a null getter value never reaches r.
        statement.N(1, entity.getId());
        if (entity.getName() == null) {
          statement.q0(2);
        } else {
          statement.r(2, entity.getName());
        }
        if (entity.getClientLogo() == null) {
          statement.q0(3);
        } else {
          statement.r(3, entity.getClientLogo());
        }
        if (entity.getClientEmail() == null) {
          statement.q0(4);
        } else {
          statement.r(4, entity.getClientEmail());
        }
        if (entity.getWebsite() == null) {
          statement.q0(5);
        } else {
          statement.r(5, entity.getWebsite());
        }
        if (entity.getAddressLine1() == null) {
          statement.q0(6);
        } else {
          statement.r(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.q0(7);
        } else {
          statement.r(7, entity.getAddressLine2());
        }
        if (entity.getCity() == null) {
          statement.q0(8);
        } else {
          statement.r(8, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.q0(9);
        } else {
          statement.r(9, entity.getState());
        }
        // getZipCode feeds placeholder 10, which the column list names Zip rather than ZipCode.
        if (entity.getZipCode() == null) {
          statement.q0(10);
        } else {
          statement.r(10, entity.getZipCode());
        }
        if (entity.getCountry() == null) {
          statement.q0(11);
        } else {
          statement.r(11, entity.getCountry());
        }
        if (entity.getPrimaryContactPerson() == null) {
          statement.q0(12);
        } else {
          statement.r(12, entity.getPrimaryContactPerson());
        }
        if (entity.getPrimaryContactEmail() == null) {
          statement.q0(13);
        } else {
          statement.r(13, entity.getPrimaryContactEmail());
        }
        if (entity.getPrimaryContactNumber() == null) {
          statement.q0(14);
        } else {
          statement.r(14, entity.getPrimaryContactNumber());
        }
      }

      @Override
      public String c() {
        // With OR REPLACE, inserting an entity whose key clashes with an existing row replaces
        // that row instead of failing. Calling insert twice with the same Id leaves one row
        // holding the second call's values.
        return "INSERT OR REPLACE INTO `ClientDetails` (`Id`,`Name`,`ClientLogo`,`ClientEmail`,`Website`,`AddressLine1`,`AddressLine2`,`City`,`State`,`Zip`,`Country`,`PrimaryContactPerson`,`PrimaryContactEmail`,`PrimaryContactNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same 14 SET values as the insertion adapter, then binds the Id again as
    // placeholder 15 for the WHERE clause.
    this.__updateAdapterOfClientDetailsLocal = new k_2<ClientDetailsLocal>(__db) {
      @Override
      public void e(final e_2 statement,
          final ClientDetailsLocal entity) {
        statement.N(1, entity.getId());
        if (entity.getName() == null) {
          statement.q0(2);
        } else {
          statement.r(2, entity.getName());
        }
        if (entity.getClientLogo() == null) {
          statement.q0(3);
        } else {
          statement.r(3, entity.getClientLogo());
        }
        if (entity.getClientEmail() == null) {
          statement.q0(4);
        } else {
          statement.r(4, entity.getClientEmail());
        }
        if (entity.getWebsite() == null) {
          statement.q0(5);
        } else {
          statement.r(5, entity.getWebsite());
        }
        if (entity.getAddressLine1() == null) {
          statement.q0(6);
        } else {
          statement.r(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.q0(7);
        } else {
          statement.r(7, entity.getAddressLine2());
        }
        if (entity.getCity() == null) {
          statement.q0(8);
        } else {
          statement.r(8, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.q0(9);
        } else {
          statement.r(9, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.q0(10);
        } else {
          statement.r(10, entity.getZipCode());
        }
        if (entity.getCountry() == null) {
          statement.q0(11);
        } else {
          statement.r(11, entity.getCountry());
        }
        if (entity.getPrimaryContactPerson() == null) {
          statement.q0(12);
        } else {
          statement.r(12, entity.getPrimaryContactPerson());
        }
        if (entity.getPrimaryContactEmail() == null) {
          statement.q0(13);
        } else {
          statement.r(13, entity.getPrimaryContactEmail());
        }
        if (entity.getPrimaryContactNumber() == null) {
          statement.q0(14);
        } else {
          statement.r(14, entity.getPrimaryContactNumber());
        }
        // Position 15 is the WHERE Id = ? placeholder. With Id 7 the statement sets Id to 7 and
        // touches only the row whose Id is already 7, because both positions come from the same
        // getId.
        statement.N(15, entity.getId());
      }

      @Override
      public String c() {
        // OR ABORT makes a constraint violation abort the statement with an error instead of
        // replacing rows. An Id with no matching row updates nothing.
        return "UPDATE OR ABORT `ClientDetails` SET `Id` = ?,`Name` = ?,`ClientLogo` = ?,`ClientEmail` = ?,`Website` = ?,`AddressLine1` = ?,`AddressLine2` = ?,`City` = ?,`State` = ?,`Zip` = ?,`Country` = ?,`PrimaryContactPerson` = ?,`PrimaryContactEmail` = ?,`PrimaryContactNumber` = ? WHERE `Id` = ?";
      }
    };
    // Deletes by Id alone; the other fields of the passed entity play no part.
    this.__deletionAdapterOfClientDetailsLocal = new k_2<ClientDetailsLocal>(__db) {
      @Override
      public void e(final e_2 statement,
          final ClientDetailsLocal entity) {
        statement.N(1, entity.getId());
      }

      @Override
      public String c() {
        return "DELETE FROM `ClientDetails` WHERE `Id` = ?";
      }
    };
  }

  @Override
  public void insert(final ClientDetailsLocal obj) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfClientDetailsLocal.g(obj);
      // l is reached only when the adapter call above did not throw. A failed insert skips l,
      // while h still runs in the finally block.
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insertList(final List<? extends ClientDetailsLocal> objects) {
    __db.b();
    __db.a();
    __db.g();
    try {
      // The whole list goes through the insertion adapter inside one b, a, g … h bracket, not one
      // bracket per entity.
      __insertionAdapterOfClientDetailsLocal.f(objects);
      __db.l();
    } finally {
      __db.h();
    }
  }

  /**
   * All passed entities are handed to handleMultiple in a single bracketed call. An entity whose
   * Id matches no row removes nothing.
   */
  @Override
  public void delete(final ClientDetailsLocal... obj) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __deletionAdapterOfClientDetailsLocal.handleMultiple(obj);
      __db.l();
    } finally {
      __db.h();
    }
  }

  /**
   * Same as insertList, but takes an array and passes it to the adapter's h method.
   */
  public void insertArray(final ClientDetailsLocal[] array) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfClientDetailsLocal.h(array);
      __db.l();
    } finally {
      __db.h();
    }
  }
  
  @Override
  public void update(final ClientDetailsLocal clientDetailsLocal) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __updateAdapterOfClientDetailsLocal.f(clientDetailsLocal);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public ClientDetailsLocal getClientDetails(final long id) {
    // Selects by Id and binds the id as the single parameter. That is why 1 is passed to v_2.a,
    // matching the one ? in the SQL.
    final String _sql = "SELECT * FROM ClientDetails WHERE Id=?";
    final v_2 _statement = v_2.a(_sql, 1);
    int _argIndex = 1;
    _statement.N(_argIndex, id);
    __db.b();
    // The cursor and the statement are both released in the finally block. They are closed on the
    // found and not-found paths, and also when mapping throws.
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any reading, so the mapping does not depend
      // on the table's column order. The Zip column fills the zip code argument.
      final int _cursorIndexOfId = b_2.a(_cursor, "Id");
      final int _cursorIndexOfName = b_2.a(_cursor, "Name");
      final int _cursorIndexOfClientLogo = b_2.a(_cursor, "ClientLogo");
      final int _cursorIndexOfClientEmail = b_2.a(_cursor, "ClientEmail");
      final int _cursorIndexOfWebsite = b_2.a(_cursor, "Website");
      final int _cursorIndexOfAddressLine1 = b_2.a(_cursor, "AddressLine1");
      final int _cursorIndexOfAddressLine2 = b_2.a(_cursor, "AddressLine2");
      final int _cursorIndexOfCity = b_2.a(_cursor, "City");
      final int _cursorIndexOfState = b_2.a(_cursor, "State");
      final int _cursorIndexOfZipCode = b_2.a(_cursor, "Zip");
      final int _cursorIndexOfCountry = b_2.a(_cursor, "Country");
      final int _cursorIndexOfPrimaryContactPerson = b_2.a(_cursor, "PrimaryContactPerson");
      final int _cursorIndexOfPrimaryContactEmail = b_2.a(_cursor, "PrimaryContactEmail");
      final int _cursorIndexOfPrimaryContactNumber = b_2.a(_cursor, "PrimaryContactNumber");
      final ClientDetailsLocal _result;
      // Only the first row is read. When no row matches, _result stays null and the method returns
      // null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // Id is read with getLong and no null check. Each text column below is checked with
        // isNull, so a SQL NULL becomes a Java null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpClientLogo;
        if (_cursor.isNull(_cursorIndexOfClientLogo)) {
          _tmpClientLogo = null;
        } else {
          _tmpClientLogo = _cursor.getString(_cursorIndexOfClientLogo);
        }
        final String _tmpClientEmail;
        if (_cursor.isNull(_cursorIndexOfClientEmail)) {
          _tmpClientEmail = null;
        } else {
          _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
        }
        final String _tmpWebsite;
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null;
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        }
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpZipCode;
        if (_cursor.isNull(_cursorIndexOfZipCode)) {
          _tmpZipCode = null;
        } else {
          _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPrimaryContactPerson;
        if (_cursor.isNull(_cursorIndexOfPrimaryContactPerson)) {
          _tmpPrimaryContactPerson = null;
        } else {
          _tmpPrimaryContactPerson = _cursor.getString(_cursorIndexOfPrimaryContactPerson);
        }
        final String _tmpPrimaryContactEmail;
        if (_cursor.isNull(_cursorIndexOfPrimaryContactEmail)) {
          _tmpPrimaryContactEmail = null;
        } else {
          _tmpPrimaryContactEmail = _cursor.getString(_cursorIndexOfPrimaryContactEmail);
        }
        final String _tmpPrimaryContactNumber;
        if (_cursor.isNull(_cursorIndexOfPrimaryContactNumber)) {
          _tmpPrimaryContactNumber = null;
        } else {
          _tmpPrimaryContactNumber = _cursor.getString(_cursorIndexOfPrimaryContactNumber);
        }
        // Constructor arguments follow the same order as the insert column list, with Id first and
        // PrimaryContactNumber last.
        _result = new ClientDetailsLocal(_tmpId,_tmpName,_tmpClientLogo,_tmpClientEmail,_tmpWebsite,_tmpAddressLine1,_tmpAddressLine2,_tmpCity,_tmpState,_tmpZipCode,_tmpCountry,_tmpPrimaryContactPerson,_tmpPrimaryContactEmail,_tmpPrimaryContactNumber);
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
