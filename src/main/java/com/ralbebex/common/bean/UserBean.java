/*
 * Holds a user's real name, session id and string lists of permissions and roles as public fields.
 */
package com.ralbebex.common.bean;

import java.util.ArrayList;

public class UserBean {

    public String realName;
    public String sessionId;
    public ArrayList<String> permissions;
    public ArrayList<String> roles;

}
