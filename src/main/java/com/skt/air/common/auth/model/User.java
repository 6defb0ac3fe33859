package com.skt.air.common.auth.model;

import com.skt.air.common.auth.security.services.UserDetailsImpl;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A user known to the service: userId is the sign-in id, username the display name and roles the
 * Spring authority names separated by commas. "user" is reserved in H2, hence the table name.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PROTECTED)
@Getter
@Setter
@Entity
@Table(name = "users")
public class User {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Unique because sign-in looks users up by userId; findByUserId returns one Optional, which a
	 * duplicate row would break.
	 */
	@Column(unique = true)
	private String userId;

	@Column
	private String username;

	@Column
	private String roles;

	/**
	 * UserDetailsImpl's username is the userId and its name is the display name, so the two swap
	 * names on the way back.
	 */
	public static User of(UserDetailsImpl detail) {
		return User.builder()
				.id(detail.getId())
				.userId(detail.getUsername())
				.username(detail.getName())
				.roles(detail.getRoles())
				.build();
	}
}
