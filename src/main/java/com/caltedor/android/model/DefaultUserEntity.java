/*
 * Plain mutable holder for a user's identifier, name, email and role identifier.
 */
package com.caltedor.android.model;

public class DefaultUserEntity {
    public String userId ;
    public String userName ;
    public String email ;
    public String roleId ;
}
