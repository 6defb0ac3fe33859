/*
 * Base for the service tests. Each call goes through MockMvc and the security filters, with the
 * X-User-Id header set to the acting userId. Helpers create sheets, rows and users as admin and
 * return their new ids. The server also runs on a random port, so tests can open real WebSocket
 * connections to it.
 */
package com.skt.air;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The whole service on H2 with the seeded admin, called over HTTP with the X-User-Id header.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
abstract class ApiTest {
	/**
	 * Counter behind newUser. userId is unique and no test deletes every user it adds, so each
	 * call needs an unused name: user1, then user2, and so on.
	 */
	private static final AtomicInteger USERS = new AtomicInteger();

	@Autowired
	protected MockMvc mvc;

	/**
	 * Every request carries the header, including those that are meant to be refused.
	 */
	protected ResultActions call(String userId, MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request.header("X-User-Id", userId));
	}

	protected ResultActions send(String userId, MockHttpServletRequestBuilder request, String json) throws Exception {
		return call(userId, request.contentType(MediaType.APPLICATION_JSON).content(json));
	}

	/**
	 * Fails unless the status is 200, then reads $.id. JsonPath may give back an Integer or a
	 * Long, so the value is read through Number.
	 */
	protected long idOf(ResultActions result) throws Exception {
		return ((Number) JsonPath.read(result.andExpect(status().isOk()).andReturn().getResponse().getContentAsString(), "$.id")).longValue();
	}

	protected long newSheet() throws Exception {
		return idOf(send("admin", post("/api/sheet"), "{\"name\":\"sheet\"}"));
	}

	/**
	 * A null parent prints as null through %s, which is JSON null. For example, addRow(7, 1, null,
	 * null) sends {"sheetId":7,"keywordId":1,"parentId":null,"parentKeywordId":null}.
	 */
	protected long addRow(long sheetId, long keywordId, Long parentId, Long parentKeywordId) throws Exception {
		return idOf(send("admin", post("/api/sheetContent"), String.format(
				"{\"sheetId\":%d,\"keywordId\":%d,\"parentId\":%s,\"parentKeywordId\":%s}", sheetId, keywordId, parentId, parentKeywordId)));
	}

	/** Adds a user through the admin call and returns its userId. */
	protected String newUser(String roles) throws Exception {
		String userId = "user" + USERS.incrementAndGet();
		call("admin", post("/api/admin/user").param("userId", userId).param("username", userId).param("roles", roles))
				.andExpect(status().isOk());
		return userId;
	}
}
