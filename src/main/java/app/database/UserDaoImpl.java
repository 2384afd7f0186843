/*
 * Writes User objects to the User table and offers no queries. Insert and update share the static
 * bindUser helper for placeholders 1 to 11, in which Id is a nullable string bound through r or
 * q0. Each write method brackets its adapter call with b, a and g before it, l after success, and
 * h in a finally block.
 */
package app.database;

import com.caltedor.android.model.User;

import java.util.concurrent.atomic.AtomicBoolean;

import java.util.List;

import r3.k_2;
import r3.l_2;
import r3.t_2;
import u3.e_2;

public final class UserDaoImpl implements UserDao {
  public final t_2 __db;

  public final l_2<User> __insertionAdapterOfUser;

  public final k_2<User> __deletionAdapterOfUser;

  public final k_2<User> __updateAdapterOfUser;

  private final AtomicBoolean _writeLock = new AtomicBoolean(false);

  private final AtomicBoolean _preparedLock = new AtomicBoolean(false);

  public UserDaoImpl(final t_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new l_2<User>(__db) {
      @Override
      public void e(final e_2 statement, final User entity) {
        bindUser(statement, entity);
      }

      @Override
      public String c() {
        // With INSERT OR REPLACE, inserting a user whose key clashes with a stored row replaces
        // that row.
        return "INSERT OR REPLACE INTO `User` (`Id`,`Name`,`Email`,`Password`,`RoleId`,`SocialTypeId`,`UserProvider`,`Picture`,`DefaultUser`,`SignUpUser`,`ContactNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfUser = new k_2<User>(__db) {
      @Override
      public void e(final e_2 statement, final User entity) {
        // Delete matches on Id. Since WHERE Id = NULL is never true in SQL, an entity with a null
        // Id deletes nothing.
        if (entity.getId() == null) {
          statement.q0(1);
        } else {
          statement.r(1, entity.getId());
        }
      }

      @Override
      public String c() {
        return "DELETE FROM `User` WHERE `Id` = ?";
      }
    };
    this.__updateAdapterOfUser = new k_2<User>(__db) {
      @Override
      public void e(final e_2 statement, final User entity) {
        bindUser(statement, entity);
        // Placeholder 12 is the WHERE Id. A null Id here likewise makes the update match no row.
        if (entity.getId() == null) {
          statement.q0(12);
        } else {
          statement.r(12, entity.getId());
        }
      }

      @Override
      public String c() {
        // With OR ABORT, a constraint violation stops the statement with an error instead of
        // replacing rows.
        return "UPDATE OR ABORT `User` SET `Id` = ?,`Name` = ?,`Email` = ?,`Password` = ?,`RoleId` = ?,`SocialTypeId` = ?,`UserProvider` = ?,`Picture` = ?,`DefaultUser` = ?,`SignUpUser` = ?,`ContactNo` = ? WHERE `Id` = ?";
      }
    };
  }

  /**
   * Follows the insert column list. UserProvider at position 7 is bound directly without a null
   * check, and the two flags at 9 and 10 are stored as 1 or 0.
   */
  private static void bindUser(final e_2 statement, final User entity) {
        if (entity.getId() == null) {
          statement.q0(1);
        } else {
          statement.r(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.q0(2);
        } else {
          statement.r(2, entity.getName());
        }
        if (entity.getEmail() == null) {
          statement.q0(3);
        } else {
          statement.r(3, entity.getEmail());
        }
        if (entity.getPassword() == null) {
          statement.q0(4);
        } else {
          statement.r(4, entity.getPassword());
        }
        if (entity.getRoleId() == null) {
          statement.q0(5);
        } else {
          statement.r(5, entity.getRoleId());
        }
        if (entity.getSocialTypeId() == null) {
          statement.q0(6);
        } else {
          statement.r(6, entity.getSocialTypeId());
        }
        statement.N(7, entity.getUserProvider());
        // The Picture column receives the value of getPictureData.
        if (entity.getPictureData() == null) {
          statement.q0(8);
        } else {
          statement.r(8, entity.getPictureData());
        }
        final int _tmp;
        // true becomes 1 and false becomes 0. For example, a default user that is not a sign-up
        // user binds 1 at position 9 and 0 at position 10.
        _tmp = entity.isDefaultUser() ? 1 : 0;
        statement.N(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isSignupUser() ? 1 : 0;
        statement.N(10, _tmp_1);
        if (entity.getContactNo() == null) {
          statement.q0(11);
        } else {
          statement.r(11, entity.getContactNo());
        }
  }

  @Override
  public void insert(final User obj) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__insertionAdapterOfUser.g(obj);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void insertList(final List<? extends User> objects) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__insertionAdapterOfUser.f(objects);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void delete(final User... obj) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__deletionAdapterOfUser.handleMultiple(obj);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(final User user) {
    this.__db.b();
    this.__db.a();
    this.__db.g();
    try {
      this.__updateAdapterOfUser.f(user);
      __db.l();
    } finally {
      __db.h();
    }
  }
}
