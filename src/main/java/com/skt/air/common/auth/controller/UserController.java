/*
 * Lets the signed-in user change their own username. The row to change is found from the current
 * security principal, not from the request body, so the body's username is the only value it uses
 * and a caller can change no other account.
 */
package com.skt.air.common.auth.controller;

import com.skt.air.common.auth.AuthUtil;
import com.skt.air.common.auth.model.User;
import com.skt.air.common.auth.repository.UserRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/auth/user")
public class UserController {

	@Autowired
	private UserRepository userRepo;

	@PutMapping
	public User updateUser(@RequestBody User user) {
		String userId = AuthUtil.getCurrentUser().getUserId();
		Assert.notNull(userId, "user.getUserId() is null");
		// get throws NoSuchElementException if the principal's userId has no stored row.
		User curUser = userRepo.findByUserId(userId).get();
		curUser.setUsername(user.getUsername());
		return userRepo.save(curUser);
	}

}
