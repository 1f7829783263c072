/*
 * Exercises the XML digester through its shared instance by feeding it small replies from
 * StringReaders and checking the objects each parse method returns. Tree nodes, topology views,
 * administrators, tunnels and device icons each have a test that reads two records and checks
 * their field values and order. One test writes a file and captures System.out to check what
 * xml2CollectionTest prints. Another covers an out-of-range number, an unmatched root element and
 * an external entity reference.
 */
package com.telvetor.vantage.communicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvetor.vantage.commons.TopoViewForm;
import com.telvetor.vantage.commons.TreeNodeForm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Collection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TreeDataDigesterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Obtained through getInstance rather than a constructor, the same way TreeExample reaches it.
	 */
	private TreeDataDigester digester = TreeDataDigester.getInstance();

	/**
	 * Builds one TreeNode element with fixed text in every field except the four passed in.
	 * nodeType and deviceID are inserted raw, so callers can pass out-of-range numbers such as
	 * 300, and accountNote can carry an entity reference such as &ext;.
	 */
	private static String treeNode(String topoNodeID, String nodeType, String deviceID, String accountNote) {
		return "<TreeNode><topoNodeID>" + topoNodeID + "</topoNodeID><label>L</label><nodeType>" + nodeType
			+ "</nodeType><viewType>V</viewType><wanIP>W</wanIP><accountID>AI</accountID><deviceID>" + deviceID
			+ "</deviceID><name>N</name><path>P</path><deviceType>DT</deviceType><deviceStatus>DS</deviceStatus>"
			+ "<isDeleted>1</isDeleted><alarmNum>42</alarmNum><accountName>AN</accountName><accountNote>"
			+ accountNote + "</accountNote></TreeNode>";
	}

	/**
	 * Checks the size first, so a wrong count fails with an expected/actual message before any
	 * index is read; a null result fails here with a NullPointerException instead.
	 */
	private static Object[] toArray(Collection result, int size) {
		assertEquals(size, result.size());
		return result.toArray();
	}

	/**
	 * Two nodes with different nodeType, deviceID and accountNote show that values are taken from
	 * each element separately and kept in document order; 9000000000 exceeds the int range, so the
	 * test passes only if deviceID is read as a Long.
	 */
	@Test
	public void readsTreeNodesInOrderWithEachField() {
		Object[] nodes = toArray(digester.getTreeNodesFromXML(new StringReader("<TreeNodeInfo>"
			+ treeNode("T1", "7", "9000000000", "first") + treeNode("T2", "8", "5", "second") + "</TreeNodeInfo>")), 2);
		TreeNodeForm node = (TreeNodeForm) nodes[0];
		assertEquals("T1", node.getTopoNodeID());
		assertEquals("L", node.getLabel());
		assertEquals(Byte.valueOf((byte) 7), node.getNodeType());
		assertEquals("V", node.getViewType());
		assertEquals("W", node.getWanIP());
		assertEquals("AI", node.getAccountID());
		assertEquals(Long.valueOf(9000000000L), node.getDeviceID());
		assertEquals("N", node.getName());
		assertEquals("P", node.getPath());
		assertEquals("DT", node.getDeviceType());
		assertEquals("DS", node.getDeviceStatus());
		assertEquals(Byte.valueOf((byte) 1), node.getIsDeleted());
		assertEquals(Integer.valueOf(42), node.getAlarmNum());
		assertEquals("AN", node.getAccountName());
		assertEquals("first", node.getAccountNote());
		node = (TreeNodeForm) nodes[1];
		assertEquals("T2", node.getTopoNodeID());
		assertEquals(Byte.valueOf((byte) 8), node.getNodeType());
		assertEquals(Long.valueOf(5), node.getDeviceID());
		assertEquals("second", node.getAccountNote());
	}

	/**
	 * Same pattern for TopoView elements: two views, checked in order.
	 */
	@Test
	public void readsTreeViews() {
		Object[] views = toArray(digester.getTreeViewsFromXML(new StringReader("<TopoViewInfo>"
			+ "<TopoView><topoViewID>V1</topoViewID><name>Core</name><note>backbone</note></TopoView>"
			+ "<TopoView><topoViewID>V2</topoViewID><name>Edge</name><note>sites</note></TopoView>"
			+ "</TopoViewInfo>")), 2);
		TopoViewForm view = (TopoViewForm) views[0];
		assertEquals("V1", view.getTopoViewID());
		assertEquals("Core", view.getName());
		assertEquals("backbone", view.getNote());
		view = (TopoViewForm) views[1];
		assertEquals("V2", view.getTopoViewID());
	}

	/**
	 * Writes a one-node file in a temporary folder, redirects System.out to a buffer while the
	 * method runs, and checks three parts of what it printed.
	 */
	@Test
	public void xml2CollectionTestPrintsParsedNodes() throws Exception {
		File file = folder.newFile("nodes.xml");
		FileWriter writer = new FileWriter(file);
		writer.write("<TreeNodeInfo>" + treeNode("T9", "3", "77", "printed") + "</TreeNodeInfo>");
		writer.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			digester.xml2CollectionTest(file.getPath());
		} finally {
			// Restored in finally so that a failing or throwing call does not leave later tests
			// writing into this buffer.
			System.setOut(old);
		}
		String printed = out.toString();
		assertTrue(printed, printed.contains("File Path=" + file.getPath()));
		// The expected text shows the result is printed as a bracketed collection whose elements
		// use TreeNodeForm.toString.
		assertTrue(printed, printed.contains("customer infos: [TreeNodeForm[topoNodeID=T9"));
		assertTrue(printed, printed.contains("deviceID=77") && printed.contains("accountNote=printed"));
	}

	/**
	 * The first two cases end differently: a bad number yields null, while an unmatched root
	 * yields an empty collection, so size() can be called on it directly.
	 */
	@Test
	public void treeNodeErrorPaths() throws Exception {
		// one value outside the byte range discards the whole result
		assertNull(digester.getTreeNodesFromXML(new StringReader("<TreeNodeInfo>"
			+ treeNode("T1", "7", "1", "ok") + treeNode("T2", "300", "2", "bad") + "</TreeNodeInfo>")));
		// a root that matches no pattern
		assertEquals(0, digester.getTreeNodesFromXML(new StringReader("<Other>"
			+ treeNode("T1", "7", "1", "ok") + "</Other>")).size());
		// an external entity is not resolved
		File secret = folder.newFile("secret.txt");
		FileWriter writer = new FileWriter(secret);
		writer.write("SECRET");
		writer.close();
		// The entity points at the file URI written just above; the node must still parse into
		// exactly one result.
		Object[] nodes = toArray(digester.getTreeNodesFromXML(new StringReader("<!DOCTYPE TreeNodeInfo ["
			+ "<!ENTITY ext SYSTEM \"" + secret.toURI() + "\">]><TreeNodeInfo>"
			+ treeNode("T1", "7", "1", "&ext;") + "</TreeNodeInfo>")), 1);
		String note = ((TreeNodeForm) nodes[0]).getAccountNote();
		// accountNote may be null or any text, as long as it does not contain the file's content.
		assertTrue(note, note == null || !note.contains("SECRET"));
	}

	/**
	 * Administrators: two records checked in order, with every field of the first.
	 */
	@Test
	public void readsAdmins() {
		Object[] admins = toArray(digester.getAdminsFromXML(new StringReader("<AdminInfo>"
			+ "<Admin><uid>u1</uid><name>Ann</name><note>n1</note><state>active</state><group>ops</group>"
			+ "<passport>p1</passport></Admin>"
			+ "<Admin><uid>u2</uid><name>Bob</name><note>n2</note><state>locked</state><group>noc</group>"
			+ "<passport>p2</passport></Admin></AdminInfo>")), 2);
		Admin admin = (Admin) admins[0];
		assertEquals("u1", admin.getUid());
		assertEquals("Ann", admin.getName());
		assertEquals("n1", admin.getNote());
		assertEquals("active", admin.getState());
		assertEquals("ops", admin.getGroup());
		assertEquals("p1", admin.getPassport());
		admin = (Admin) admins[1];
		assertEquals("u2", admin.getUid());
	}

	/**
	 * Tunnels: id is compared as the String 1, matching the String field in TelveTorTunnel.
	 */
	@Test
	public void readsTunnels() {
		Object[] tunnels = toArray(digester.getTunnelFromXML(new StringReader("<TunnelInfo>"
			+ "<TelveTorTunnel><name>t1</name><id>1</id><status>up</status><aEndIPSecID>a1</aEndIPSecID>"
			+ "<zEndIPSecID>z1</zEndIPSecID></TelveTorTunnel>"
			+ "<TelveTorTunnel><name>t2</name><id>2</id><status>down</status><aEndIPSecID>a2</aEndIPSecID>"
			+ "<zEndIPSecID>z2</zEndIPSecID></TelveTorTunnel></TunnelInfo>")), 2);
		TelveTorTunnel tunnel = (TelveTorTunnel) tunnels[0];
		assertEquals("t1", tunnel.getName());
		assertEquals("1", tunnel.getId());
		assertEquals("up", tunnel.getStatus());
		assertEquals("a1", tunnel.getAEndIPSecID());
		assertEquals("z1", tunnel.getZEndIPSecID());
		tunnel = (TelveTorTunnel) tunnels[1];
		assertEquals("t2", tunnel.getName());
	}

	/**
	 * The second icon omits id, xPos and yPos, so its expected zeros come from the primitive field
	 * defaults; 9000000000 in the first icon checks that id is read as a long.
	 */
	@Test
	public void readsTopoIconsLeavingAbsentNumbersUnset() {
		Object[] icons = toArray(digester.getTopoIconFromXML(new StringReader("<TopoIconInfo>"
			+ "<TopoDeviceIcon><id>9000000000</id><name>gw</name><status>up</status><xPos>10</xPos>"
			+ "<yPos>20</yPos><fwVersion>1.2</fwVersion></TopoDeviceIcon>"
			+ "<TopoDeviceIcon><name>sw</name><status>down</status><fwVersion>3.4</fwVersion></TopoDeviceIcon>"
			+ "</TopoIconInfo>")), 2);
		TopoDeviceIcon icon = (TopoDeviceIcon) icons[0];
		assertEquals(9000000000L, icon.getId());
		assertEquals("gw", icon.getName());
		assertEquals("up", icon.getStatus());
		assertEquals(10, icon.getXPos());
		assertEquals(20, icon.getYPos());
		assertEquals("1.2", icon.getFwVersion());
		icon = (TopoDeviceIcon) icons[1];
		assertEquals(0, icon.getId());
		assertEquals("sw", icon.getName());
		assertEquals("down", icon.getStatus());
		assertEquals(0, icon.getXPos());
		assertEquals(0, icon.getYPos());
		assertEquals("3.4", icon.getFwVersion());
	}
}
