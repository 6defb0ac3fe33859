package com.skt.air.common.auth.security;

import com.skt.air.common.auth.repository.UserRepository;
import com.skt.air.common.auth.security.services.UserDetailsImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationProvider;
import org.springframework.security.web.authentication.preauth.RequestHeaderAuthenticationFilter;

/**
 * Stand-in for the sign-on in front of the service: that sign-on passes the signed-in user's id in
 * the X-User-Id header, and here the header is trusted as it is. The user is loaded by userId;
 * unknown ids and requests without the header are refused.
 */
@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class WebSecurityConfig {

	@Bean
	public SecurityFilterChain filterChain(HttpSecurity http, UserRepository userRepo) throws Exception {
		PreAuthenticatedAuthenticationProvider provider = new PreAuthenticatedAuthenticationProvider();
		// The header value arrives as token.getName(). An unknown userId throws
		// UsernameNotFoundException, which fails authentication, and the request is answered 403.
		provider.setPreAuthenticatedUserDetailsService(token -> userRepo.findByUserId(token.getName())
				.map(UserDetailsImpl::new)
				.orElseThrow(() -> new UsernameNotFoundException(token.getName())));
		RequestHeaderAuthenticationFilter headerFilter = new RequestHeaderAuthenticationFilter();
		headerFilter.setPrincipalRequestHeader("X-User-Id");
		// Without the header the filter leaves the request anonymous instead of throwing, so
		// anyRequest().authenticated() refuses it with 403.
		headerFilter.setExceptionIfHeaderMissing(false);
		headerFilter.setAuthenticationManager(new ProviderManager(provider));
		// With CSRF on, the POST, PUT and DELETE calls, which carry only the header and no token,
		// would be refused.
		return http.csrf().disable()
				.addFilter(headerFilter)
				.authorizeRequests().anyRequest().authenticated()
				.and().build();
	}
}
