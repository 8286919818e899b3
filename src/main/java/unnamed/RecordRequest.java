package unnamed;

/**
 * A request for a record by name; RecordResolver resolves it to a LoadedRecord. Two requests for the
 * same name are equal, so a record resolved once is found again for either.
 */
public class RecordRequest {
	final String name;

	public RecordRequest(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object other) {
		// Equality and the hash both use the name alone, which keeps them consistent for hash
		// lookups.
		return other instanceof RecordRequest && this.name.equals(((RecordRequest) other).name);
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}
}
