// Stand-in for the KTPlay SDK's error object.
package com.ktplay.open;

public class KTError {
	public String description;

	public KTError(String description) {
		this.description = description;
	}
}
