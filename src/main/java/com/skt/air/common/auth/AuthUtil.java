/*
 * Turns the principal of the current Spring Security authentication into a User through User.of.
 * The principal must be a UserDetailsImpl; any other type fails the cast.
 */
package com.skt.air.common.auth;

import com.skt.air.common.auth.model.User;
import com.skt.air.common.auth.security.services.UserDetailsImpl;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.Assert;

public class AuthUtil{

    public static User getCurrentUser(){
        UserDetailsImpl detail = (UserDetailsImpl) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
        Assert.notNull(detail, "user is null");
        return User.of(detail);
    }

}
