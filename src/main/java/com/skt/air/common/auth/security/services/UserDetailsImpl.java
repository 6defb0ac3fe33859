package com.skt.air.common.auth.security.services;

import com.skt.air.common.auth.model.User;

import java.util.Collection;

import lombok.Getter;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * The signed-in user: Spring's username is the sign-in id (userId), name is the display name and
 * the authorities come from the comma separated roles.
 */
@Getter
public class UserDetailsImpl implements UserDetails {
	private final Long id;
	private final String username;
	private final String name;
	private final String roles;

	public UserDetailsImpl(User user) {
		this.id = user.getId();
		// Spring's username is the userId, the value the header carries and the lookup uses; name
		// holds the display name.
		this.username = user.getUserId();
		this.name = user.getUsername();
		this.roles = user.getRoles();
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		// "ROLE_USER,ROLE_ADMIN" gives two authorities; an empty roles string gives none.
		return AuthorityUtils.commaSeparatedStringToAuthorityList(roles);
	}

	/**
	 * The sign-on in front of the service checks passwords; none is kept here.
	 */
	@Override
	public String getPassword() {
		return null;
	}

	/**
	 * Account state is not tracked: every user that loads counts as active.
	 */
	@Override
	public boolean isAccountNonExpired() {
		return true;
	}

	@Override
	public boolean isAccountNonLocked() {
		return true;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
