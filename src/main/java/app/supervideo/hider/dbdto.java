package app.supervideo.hider;

/* One row of the hiderdetails table: the generated name of a hidden file,
 its original path and its thumbnail */
public class dbdto {
	private String genID;
	private String name;
	private byte[] bs;

	public dbdto(int id, String genID, String name, byte[] bs) {
		this.genID = genID;
		this.name = name;
		this.bs = bs;
	}

	public String getgenID() {
		return genID;
	}

	public String getName() {
		return name;
	}

	public byte[] getBs() {
		return bs;
	}
}
