/*
 * Checks the refusals the service makes. These cover calls without a known user, calls beyond the
 * caller's roles, lock changes on a sheet another user holds, and adding a user with a preset id.
 * Each test first sets up its data as admin.
 */
package com.skt.air;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.web.util.NestedServletException;

/**
 * Who may call what, and the refusals the jobs rest on.
 */
class RulesTest extends ApiTest {

	@Test
	void refusesCallsWithoutKnownUser() throws Exception {
		// A call with no header and a call with an unknown userId both end in 403.
		mvc.perform(get("/api/keyword")).andExpect(status().isForbidden());
		call("nobody", get("/api/keyword")).andExpect(status().isForbidden());
	}

	@Test
	void editingNeedsUserRoleAndAdministeringNeedsAdminRole() throws Exception {
		// Empty roles give a user with no authorities. Reading sheets is allowed, but locking,
		// adding rows, setting flags and deleting rows are refused, and a ROLE_USER caller may not
		// list users.
		String guest = newUser("");
		long sheetId = newSheet();
		long row = addRow(sheetId, 1, null, null);
		call(guest, get("/api/sheet")).andExpect(status().isOk());
		call(guest, post("/api/sheet/lock/" + sheetId)).andExpect(status().isForbidden());
		send(guest, post("/api/sheetContent"), "{\"sheetId\":" + sheetId + ",\"keywordId\":1}").andExpect(status().isForbidden());
		send(guest, post("/api/sheetContent/" + row), "[1]").andExpect(status().isForbidden());
		call(guest, delete("/api/sheetContent/" + row)).andExpect(status().isForbidden());
		call(newUser("ROLE_USER"), get("/api/admin/user")).andExpect(status().isForbidden());
	}

	@Test
	void sheetLockedByAnotherUserCannotBeLockedOrUnlocked() throws Exception {
		String other = newUser("ROLE_USER");
		long sheetId = newSheet();
		call("admin", post("/api/sheet/lock/" + sheetId)).andExpect(status().isOk());
		// The refusal surfaces as an exception from the controller, which MockMvc rethrows wrapped
		// in NestedServletException instead of returning a status. Afterwards the lock still names
		// admin.
		assertThrows(NestedServletException.class, () -> call(other, post("/api/sheet/lock/" + sheetId)));
		assertThrows(NestedServletException.class, () -> call(other, delete("/api/sheet/lock/" + sheetId)));
		call("admin", get("/api/sheet")).andExpect(jsonPath("$[?(@.id == " + sheetId + ")].lockedBy.userId").value("admin"));
	}

	@Test
	void addingUserWithPresetIdIsRefused() throws Exception {
		// Refused with the same wrapped exception; the admin record is then read back to show it
		// still has userId admin.
		assertThrows(NestedServletException.class,
				() -> call("admin", post("/api/admin/user").param("id", "1").param("userId", "preset")));
		call("admin", get("/api/admin/user/admin")).andExpect(jsonPath("$.userId").value("admin"));
	}
}
