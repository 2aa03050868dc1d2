/*
 * Stores users as rows behind a content URI, reading and writing them through a ContentResolver
 * with the columns uuid_user and name. Every id-based lookup goes through
 * UserQueryFactory.selectionForId, and readUser turns each cursor row into a User. addUser and
 * updateUser check for the id first and throw if it is already present or missing. Reads handle
 * failure differently: listUsers returns an empty list on any error, while getUser wraps errors in
 * RuntimeException and throws NoSuchElementException when no row matches.
 */
package com.jalravik.mph_bio_sdk.android.sdk.content_provider;

import kotlin.collections.CollectionsKt;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;


import com.dramevik.capturesdk.CaptureSdkHelpersKt;
import com.dramevik.capturesdk.SqlQuery;
import com.dramevik.capturesdk.UserStore2;
import com.dramevik.smartsdk.experimental.api.biostore.User;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;

@SuppressLint("LogNotTimber")
public final class UsersRepository implements UserStore2 {
  private final Uri contentUri;
  private final ContentResolver resolver;
  /**
   * Shared stateless builder for id selections, used by every id-based read, update and delete.
   */
  public static final UsersRepository.UserQueryFactory Companion = new UsersRepository.UserQueryFactory();
  private static final String TAG;

  /** Returns every stored user, or an empty list when the query fails. */
  @Override
  public List<User> listUsers() {
    try {
      ContentResolver resolver = this.resolver;
      Uri contentUrl = this.contentUri;
      try (Cursor cursor = resolver.query(contentUrl, (String[]) null, (String) null, (String[]) null, (String) null)) {
        ArrayList<User> users = new ArrayList<>();
        // A null cursor and an empty result both leave the list empty.
        if (cursor != null && cursor.moveToFirst()) {
          while (!cursor.isAfterLast()) {
            // If readUser throws on a malformed row, the outer catch discards every row read so
            // far and returns an empty list.
            users.add(this.readUser(cursor));
            cursor.moveToNext();
          }

          cursor.close();
        }

        return users;
      }
    } catch (Exception e) {
      List users = CollectionsKt.emptyList();
      return users;
    }
  }

  private final User queryForSingleUser(SqlQuery selection) {
    Object firstUser;
    try (Cursor cursor = CaptureSdkHelpersKt.queryCursor(this.resolver, this.contentUri, selection)) {
      ArrayList<User> users = new ArrayList<>();
      if (cursor != null && cursor.moveToFirst()) {
        while (!cursor.isAfterLast()) {
          users.add(this.readUser(cursor));
          cursor.moveToNext();
        }

        cursor.close();
      }

      // Only the first matching row is returned; any further rows with the same id are read but
      // ignored.
      firstUser = users.isEmpty() ? null : CollectionsKt.first(users);
    } catch (Exception e) {
      throw new RuntimeException("Error when getting single user for query : " + selection, e);
    }

    User user;
    if ((user = (User) firstUser) != null) {
      return user;
    }

    // Thrown outside the try, so a missing user surfaces as NoSuchElementException rather than the
    // wrapping RuntimeException.
    throw new NoSuchElementException("User not found for query : " + selection);
  }

  private final User readUser(Cursor cursor) {
    String userName = CaptureSdkHelpersKt.readStringFromColumn(cursor, "name");
    String id = CaptureSdkHelpersKt.readStringFromColumn(cursor, "uuid_user");
    // UUID.fromString throws IllegalArgumentException if the stored text is not a valid UUID.
    UUID uuid = UUID.fromString(id);
    return new User(uuid, userName);
  }

  private final boolean userExists(UUID userId) {
    SqlQuery selection = Companion.selectionForId(userId);
    boolean exists = CaptureSdkHelpersKt.exists(this.resolver, this.contentUri, selection);
    Objects.toString(userId);
    return exists;
  }

  @Override
  public Uri addUser(User u) {
    // Rejects a duplicate id before inserting; the returned Uri is whatever the resolver's insert
    // gives back.
    if (this.userExists(u.getId())) {
      throw new IllegalArgumentException("user with id " + u.getId() + " already exists");
    } else {
      ContentValues contentValues = new ContentValues();
      contentValues.put("uuid_user", u.getId().toString());
      contentValues.put("name", u.getName());
      Uri insertedUri = this.resolver.insert(this.contentUri, contentValues);

      return insertedUri;
    }
  }

  public UsersRepository(Uri contentUri, ContentResolver resolver) {
    this.contentUri = contentUri;
    this.resolver = resolver;
  }

  @Override
  public void clear() {
    // A null selection deletes every row under the content URI.
    this.resolver.delete(this.contentUri, (String) null, (String[]) null);
  }

  @Override
  public User getUser(UUID userId) {
    return this.queryForSingleUser(Companion.selectionForId(userId));
  }

  @Override
  public void removeUser(UUID userId) {
    SqlQuery selection = Companion.selectionForId(userId);
    // A missing id is not checked for here, and the helper's result is discarded.
    CaptureSdkHelpersKt.deleteRows(this.resolver, this.contentUri, selection);
  }

  @Override
  public int updateUser(User user) {
    if (!this.userExists(user.getId())) {
      throw new NoSuchElementException("user with id=" + user.getId() + " doesn't exist");
    } else {
      ContentValues contentValues = new ContentValues();
      contentValues.put("uuid_user", user.getId().toString());
      contentValues.put("name", user.getName());
      // Rewrites both columns, with the id unchanged, on rows matching that id, and returns the
      // helper's int result.
      return CaptureSdkHelpersKt.updateRows(this.resolver, this.contentUri, contentValues, Companion.selectionForId(user.getId()));
    }
  }

  static {
    TAG = "UsersRepository";
  }

  public static final class UserQueryFactory {
    public final SqlQuery selectionForId(UUID id) {
      // The id is bound through the ? placeholder rather than written into the SQL text: selection
      // "uuid_user = ?" with args [id.toString()].
      String selection = "uuid_user = ?";
      String[] selectionArgs = new String[1];
      selectionArgs[0] = id.toString();
      return new SqlQuery(selection, selectionArgs);
    }
  }
}
