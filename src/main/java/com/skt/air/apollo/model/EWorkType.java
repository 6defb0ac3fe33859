/*
 * Kinds of change recorded in a sheet's work history.
 */
package com.skt.air.apollo.model;

public enum EWorkType {
	ADD,
	MOD,
	DEL
}
