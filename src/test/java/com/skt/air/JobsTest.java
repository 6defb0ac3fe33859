/*
 * End-to-end checks of each job the service offers, run as admin unless a test adds its own user.
 * They cover keywords, sheets and their locks, rows with flags and parents, work history, and user
 * administration. Sheets and rows from earlier tests stay in place, so each test looks only for
 * the items it created, found by id.
 */
package com.skt.air;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.messaging.converter.StringMessageConverter;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.web.socket.WebSocketHttpHeaders;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;

/**
 * One test a job of the service.
 */
class JobsTest extends ApiTest {

	/**
	 * The port the server picked, needed for the WebSocket URL.
	 */
	@LocalServerPort
	private int port;

	@Test
	void listsKeywords() throws Exception {
		// Only checks that weather is among the seeded keywords, not the whole list.
		call("admin", get("/api/keyword")).andExpect(jsonPath("$[*].name", hasItem("weather")));
	}

	@Test
	void createsRenamesAndListsSheets() throws Exception {
		long id = newSheet();
		// Posting with an existing id renames that sheet instead of adding a new one.
		send("admin", post("/api/sheet"), "{\"id\":" + id + ",\"name\":\"renamed\"}").andExpect(status().isOk());
		// Filters the list by id, since other tests' sheets are in it too.
		call("admin", get("/api/sheet")).andExpect(jsonPath("$[?(@.id == " + id + ")].name").value("renamed"));
	}

	@Test
	void deletesSheet() throws Exception {
		long id = newSheet();
		call("admin", delete("/api/sheet/" + id)).andExpect(status().isOk());
		call("admin", get("/api/sheet")).andExpect(jsonPath("$[?(@.id == " + id + ")]").isEmpty());
	}

	@Test
	void locksAndUnlocksSheet() throws Exception {
		long id = newSheet();
		// The lock response names the locking user. After the unlock its lockedBy is empty, and
		// the sheet drops out of the locked list.
		call("admin", post("/api/sheet/lock/" + id)).andExpect(jsonPath("$.lockedBy.userId").value("admin"));
		call("admin", get("/api/sheet/lock")).andExpect(jsonPath("$[*].id", hasItem((int) id)));
		call("admin", delete("/api/sheet/lock/" + id)).andExpect(jsonPath("$.lockedBy").isEmpty());
		call("admin", get("/api/sheet/lock")).andExpect(jsonPath("$[?(@.id == " + id + ")]").isEmpty());
	}

	@Test
	void broadcastsLockAndUnlock() throws Exception {
		long id = newSheet();
		WebSocketStompClient client = new WebSocketStompClient(new StandardWebSocketClient());
		// Payloads arrive as plain strings, which the asserts compare directly.
		client.setMessageConverter(new StringMessageConverter());
		WebSocketHttpHeaders headers = new WebSocketHttpHeaders();
		headers.add("X-User-Id", "admin");
		// The header goes with the WebSocket handshake, so the connection passes the same header
		// check as HTTP calls; the test waits at most five seconds.
		StompSession session = client.connect("ws://localhost:" + port + "/ws", headers, new StompSessionHandlerAdapter() {})
				.get(5, TimeUnit.SECONDS);
		BlockingQueue<Object> messages = new LinkedBlockingQueue<>();
		session.subscribe("/topic/lock", new StompSessionHandlerAdapter() {
			@Override
			public void handleFrame(StompHeaders frameHeaders, Object payload) {
				messages.add(payload);
			}
		});
		// The simple broker sends no receipt for the subscription: lock again until it is in place.
		Object locked = null;
		// Up to ten tries of one second each; a repeated lock by the same user still answers 200.
		for (int i = 0; i < 10 && locked == null; i++) {
			call("admin", post("/api/sheet/lock/" + id)).andExpect(status().isOk());
			locked = messages.poll(1, TimeUnit.SECONDS);
		}
		// A lock broadcast is tab separated: the sheet id, "lock", then two more fields, ending in
		// the locker's display name, which is Administrator for admin.
		assertEquals(id + "\tlock\t1\tAdministrator", locked);
		call("admin", delete("/api/sheet/lock/" + id)).andExpect(status().isOk());
		// The unlock broadcast has the same shape, with an empty second field.
		assertEquals(id + "\t\t1\tAdministrator", messages.poll(5, TimeUnit.SECONDS));
		session.disconnect();
	}

	@Test
	void addsRow() throws Exception {
		long sheetId = newSheet();
		// Keyword 2 is music; with no parent fields, the row shows at the top level of the sheet.
		send("admin", post("/api/sheetContent"), "{\"sheetId\":" + sheetId + ",\"keywordId\":2}")
				.andExpect(jsonPath("$.keyword.name").value("music"));
		call("admin", get("/api/sheetContent/" + sheetId)).andExpect(jsonPath("$[*].keyword.name", contains("music")));
	}

	@Test
	void readsSheetAsTreeOfItsOwnRows() throws Exception {
		long sheetId = newSheet();
		// Keyword 1 is weather. The row added to a second sheet must not show up when this sheet
		// is read: only top is at the root, with child nested under it.
		long top = addRow(sheetId, 1, null, null);
		long child = addRow(sheetId, 2, top, 1L);
		addRow(newSheet(), 3, null, null);
		// Posting a JSON array to a row's id sets that row's flags.
		send("admin", post("/api/sheetContent/" + child), "[4]").andExpect(status().isOk());
		call("admin", get("/api/sheetContent/" + sheetId))
				.andExpect(jsonPath("$[*].id", contains((int) top)))
				.andExpect(jsonPath("$[0].children[0].id").value(child))
				.andExpect(jsonPath("$[0].children[0].flags", contains(4)));
	}

	@Test
	void setFlagsReplacesOldSet() throws Exception {
		long sheetId = newSheet();
		long row = addRow(sheetId, 1, null, null);
		// The second post swaps [5,6] for [6,7], so 5 is gone and only 6 and 7 remain, in any
		// order.
		send("admin", post("/api/sheetContent/" + row), "[5,6]").andExpect(status().isOk());
		send("admin", post("/api/sheetContent/" + row), "[6,7]").andExpect(status().isOk());
		call("admin", get("/api/sheetContent/" + sheetId)).andExpect(jsonPath("$[0].flags", containsInAnyOrder(6, 7)));
	}

	@Test
	void deletesRowWithFlagsAndChildren() throws Exception {
		long sheetId = newSheet();
		long top = addRow(sheetId, 1, null, null);
		long child = addRow(sheetId, 2, top, 1L);
		send("admin", post("/api/sheetContent/" + top), "[5]").andExpect(status().isOk());
		send("admin", post("/api/sheetContent/" + child), "[6]").andExpect(status().isOk());
		// Deleting the top row also removes its child and both rows' flags, leaving the sheet's
		// tree empty; the response records the work as DEL.
		call("admin", delete("/api/sheetContent/" + top)).andExpect(jsonPath("$.workType").value("DEL"));
		call("admin", get("/api/sheetContent/" + sheetId)).andExpect(content().json("[]"));
	}

	@Test
	void keepsWorkHistoryNewestFirst() throws Exception {
		long sheetId = newSheet();
		long top = addRow(sheetId, 1, null, null);
		long child = addRow(sheetId, 2, top, 1L);
		send("admin", post("/api/sheetContent/" + child), "[5]").andExpect(status().isOk());
		call("admin", delete("/api/sheetContent/" + child)).andExpect(status().isOk());
		// Four changes, newest first: the child's deletion, the flag change (MOD), then the two
		// additions. The newest entry names the child's keyword and its parent's, and every entry
		// records admin as its creator.
		call("admin", get("/api/sheetWorkHistory/" + sheetId))
				.andExpect(jsonPath("$[*].workType", contains("DEL", "MOD", "ADD", "ADD")))
				.andExpect(jsonPath("$[0].keyword.name").value("music"))
				.andExpect(jsonPath("$[0].parentKeyword.name").value("weather"))
				.andExpect(jsonPath("$[*].creater.userId", contains("admin", "admin", "admin", "admin")));
	}

	@Test
	void administersUsers() throws Exception {
		// Adds a user, reads it by userId, replaces its name and roles, lists the users, then
		// deletes it by id; reading it afterwards gives a null body.
		String userId = newUser("ROLE_USER");
		long id = idOf(call("admin", get("/api/admin/user/" + userId)));
		send("admin", put("/api/admin/user"), "{\"id\":" + id + ",\"username\":\"Kim\",\"roles\":\"ROLE_USER,ROLE_ADMIN\"}")
				.andExpect(status().isOk());
		call("admin", get("/api/admin/user")).andExpect(jsonPath("$[?(@.id == " + id + ")].roles").value("ROLE_USER,ROLE_ADMIN"));
		// The user now holds ROLE_ADMIN, and the user is looked up again from the header on this
		// call, so the new roles already apply.
		call(userId, get("/api/admin/user/" + userId)).andExpect(jsonPath("$.username").value("Kim"));
		call("admin", delete("/api/admin/user").param("id", String.valueOf(id))).andExpect(status().isOk());
		call("admin", get("/api/admin/user/" + userId)).andExpect(content().string("null"));
	}

	@Test
	void changesOnlyOwnDisplayName() throws Exception {
		String userId = newUser("ROLE_USER");
		// Sends a new roles value too, but the response keeps ROLE_USER, so this call changes only
		// the caller's own display name.
		send(userId, put("/api/auth/user"), "{\"username\":\"Lee\",\"roles\":\"ROLE_ADMIN\"}")
				.andExpect(jsonPath("$.userId").value(userId))
				.andExpect(jsonPath("$.username").value("Lee"))
				.andExpect(jsonPath("$.roles").value("ROLE_USER"));
		// The admin's record is untouched by the other user's update.
		call("admin", get("/api/admin/user/admin")).andExpect(jsonPath("$.username").value("Administrator"));
	}
}
