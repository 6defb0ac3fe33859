/*
 * REST endpoints under /api/admin that list, read, create, update and delete User rows, each gated
 * by @PreAuthorize to callers with the ADMIN role. Each method passes straight to UserRepository.
 * Create and delete bind the user from request parameters, while update reads a JSON body.
 */
package com.skt.air.common.auth.controller;

import com.skt.air.common.auth.model.User;
import com.skt.air.common.auth.repository.UserRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/admin")
public class AdminController {

	@Autowired
	private UserRepository userRepo;

	@GetMapping("/user")
	@PreAuthorize("hasRole('ADMIN')")
	public List<User> getUserList() {
		return userRepo.findAll();
	}

    @DeleteMapping("/user")
	@PreAuthorize("hasRole('ADMIN')")
    public void deleteUser(@ModelAttribute User user) {
        // The repository needs the id to find the row it deletes.
        Assert.notNull(user.getId(), "user.getId() is null");
        userRepo.delete(user);
    }

	@PutMapping("/user")
	@PreAuthorize("hasRole('ADMIN')")
	public User updateUser(@RequestBody User user) {
		Assert.notNull(user.getId(), "user.getId() is null");
		// Loads the stored user and copies over only username and roles, so its other stored
		// fields keep their values; get throws NoSuchElementException for an unknown id.
		User curUser = userRepo.findById(user.getId()).get();
		curUser.setUsername(user.getUsername());
		curUser.setRoles(user.getRoles());
		return userRepo.save(curUser);
	}

    @GetMapping("/user/{userId}")
	@PreAuthorize("hasRole('ADMIN')")
    public Optional<User> getUser(@PathVariable String userId) {
        Assert.notNull(userId, "user.getId() is null");
        // Looks up by the userId string, not the numeric id, and gives an empty Optional when none
        // matches.
        return userRepo.findByUserId(userId);
    }

    @PostMapping("/user")
	@PreAuthorize("hasRole('ADMIN')")
    public User addUser(@ModelAttribute User user) {
        // A new user must arrive without an id, so save inserts a row rather than updating one.
        Assert.isNull(user.getId(), "user.getId() is not null");
        return userRepo.save(user);
    }

}
