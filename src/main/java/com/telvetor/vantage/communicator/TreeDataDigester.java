/*
 * Turns XML from a Reader into collections of beans for tree nodes, topology views, admins, device
 * icons and tunnels, using Commons Digester. Each getXFromXML method builds a fresh Digester with
 * external entities turned off, pushes this object as the root, resets the shared infos field to a
 * new Vector, and registers a call-method rule for one record element. When each record element
 * closes, Digester calls the matching addX method with the child element texts as String
 * arguments, and that method appends a bean to infos. Because every call on one object reuses
 * infos, calls must not overlap. Any exception prints a stack trace and yields null.
 */
package com.telvetor.vantage.communicator;

import com.telvetor.vantage.commons.TopoViewForm;
import com.telvetor.vantage.commons.TreeNodeForm;

import java.io.FileReader;
import java.io.Reader;
import java.util.Collection;
import java.util.Vector;

import org.apache.commons.digester.Digester;

public class TreeDataDigester {

	/**
	 * Holds the results of the parse in progress; each getter replaces it with a new Vector, so
	 * callers must keep the reference they were returned.
	 */
	private Collection infos = null;

	/**
	 * Shared instance handed out by getInstance, so all its users share one infos field.
	 */
	public static TreeDataDigester instance = new TreeDataDigester();

	public static TreeDataDigester getInstance() {

		return instance;
	}

	public Collection getTreeNodesFromXML(Reader input) {

		try {

			Digester digester = new Digester();

			// do not resolve external entities
			digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
			digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Makes this object the top of the Digester stack, so the call-method rules below
			// invoke addTreeNode and the other add methods on it.
			digester.push(this);

			// Reset before parsing because the callbacks only append; without it, records from an
			// earlier call would be returned again.
			infos = new Vector();

			// Fires once per TreeNode, at its end tag, after the child parameters below are
			// collected; the count of 15 must match the 15 String parameters of addTreeNode.
			digester.addCallMethod("TreeNodeInfo/TreeNode", "addTreeNode", 15);
			// Each index is the argument position in addTreeNode, so topoNodeID is argument 0 and
			// accountNote is argument 14; a child element that is absent leaves its argument null.
			digester.addCallParam("TreeNodeInfo/TreeNode/topoNodeID", 0);
			digester.addCallParam("TreeNodeInfo/TreeNode/label", 1);
			digester.addCallParam("TreeNodeInfo/TreeNode/nodeType", 2);
			digester.addCallParam("TreeNodeInfo/TreeNode/viewType", 3);
			digester.addCallParam("TreeNodeInfo/TreeNode/wanIP", 4);
			digester.addCallParam("TreeNodeInfo/TreeNode/accountID", 5);
			digester.addCallParam("TreeNodeInfo/TreeNode/deviceID", 6);
			digester.addCallParam("TreeNodeInfo/TreeNode/name", 7);
			digester.addCallParam("TreeNodeInfo/TreeNode/path", 8);
			digester.addCallParam("TreeNodeInfo/TreeNode/deviceType", 9);
			digester.addCallParam("TreeNodeInfo/TreeNode/deviceStatus", 10);
			digester.addCallParam("TreeNodeInfo/TreeNode/isDeleted", 11);
			digester.addCallParam("TreeNodeInfo/TreeNode/alarmNum", 12);
			digester.addCallParam("TreeNodeInfo/TreeNode/accountName", 13);
			digester.addCallParam("TreeNodeInfo/TreeNode/accountNote", 14);

			// Runs the rules over the whole input; an exception thrown inside a callback stops the
			// parse and is caught below.
			digester.parse(input);

			return infos;

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null means failure; input with no matching record elements gives an empty Vector
		// instead.
		return null;
	}

	public Collection getTreeViewsFromXML(Reader input) {

		try {

			Digester digester = new Digester();

			// do not resolve external entities
			digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
			digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			digester.push(this);

			infos = new Vector();

			// Calls addTreeView with topoViewID, name and note in that argument order.
			digester.addCallMethod("TopoViewInfo/TopoView", "addTreeView", 3);
			digester.addCallParam("TopoViewInfo/TopoView/topoViewID", 0);
			digester.addCallParam("TopoViewInfo/TopoView/name", 1);
			digester.addCallParam("TopoViewInfo/TopoView/note", 2);

			digester.parse(input);

			return infos;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	public Collection getAdminsFromXML(Reader input) {

		try {

			Digester digester = new Digester();

			// do not resolve external entities
			digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
			digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			digester.push(this);

			infos = new Vector();

			// Calls addAdmin with six arguments, from uid at index 0 to passport at index 5.
			digester.addCallMethod("AdminInfo/Admin", "addAdmin", 6);
			digester.addCallParam("AdminInfo/Admin/uid", 0);
			digester.addCallParam("AdminInfo/Admin/name", 1);
			digester.addCallParam("AdminInfo/Admin/note", 2);
			digester.addCallParam("AdminInfo/Admin/state", 3);
			digester.addCallParam("AdminInfo/Admin/group", 4);
			digester.addCallParam("AdminInfo/Admin/passport", 5);					
			
			digester.parse(input);

			return infos;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
    public Collection getTopoIconFromXML(Reader input) {
        
        try {

        	Digester digester = new Digester();

            // do not resolve external entities
            digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
            digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            
            digester.push( this );
            
            infos = new Vector();
            
            // Calls addTopoIcon with six arguments; id, xPos and yPos arrive as text and are
            // parsed into numbers there.
            digester.addCallMethod( "TopoIconInfo/TopoDeviceIcon", "addTopoIcon", 6 );
            digester.addCallParam( "TopoIconInfo/TopoDeviceIcon/id", 0);
            digester.addCallParam( "TopoIconInfo/TopoDeviceIcon/name", 1);
            digester.addCallParam( "TopoIconInfo/TopoDeviceIcon/status", 2);
            digester.addCallParam( "TopoIconInfo/TopoDeviceIcon/xPos", 3);
            digester.addCallParam( "TopoIconInfo/TopoDeviceIcon/yPos", 4);
            digester.addCallParam( "TopoIconInfo/TopoDeviceIcon/fwVersion", 5);

            digester.parse(input);            
            
            return infos;
            
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        
        return null;
    }

    public Collection getTunnelFromXML(Reader input) {
        
        try {

        	Digester digester = new Digester();

            // do not resolve external entities
            digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
            digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            
            digester.push( this );
            
            infos = new Vector();
            
            // The argument order is name first, then id, matching the addTunnel signature rather
            // than the element order a reader might expect.
            digester.addCallMethod( "TunnelInfo/TelveTorTunnel", "addTunnel", 5 );
            digester.addCallParam( "TunnelInfo/TelveTorTunnel/name", 0);
            digester.addCallParam( "TunnelInfo/TelveTorTunnel/id", 1);
            digester.addCallParam( "TunnelInfo/TelveTorTunnel/status", 2);   
            digester.addCallParam( "TunnelInfo/TelveTorTunnel/aEndIPSecID", 3);
            digester.addCallParam( "TunnelInfo/TelveTorTunnel/zEndIPSecID", 4);

            digester.parse(input);            
            
            return infos;
            
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        
        return null;
    }
    
	/**
	 * Converts nodeType and isDeleted to Byte, deviceID to Long and alarmNum to Integer, and keeps
	 * the other values as strings; a null, non-numeric or out-of-range value throws
	 * NumberFormatException. For example, a nodeType of "300" exceeds the byte range, which ends
	 * the parse and makes getTreeNodesFromXML return null.
	 */
	public void addTreeNode(String topoNodeID, String label, String nodeType,
			String viewType, String wanIP, String accountID, String deviceID,
			String name, String path, String deviceType, String deviceStatus,
			String isDeleted, String alarmNum, String accountName,
			String accountNote) {

		TreeNodeForm treeNode = new TreeNodeForm();

		treeNode.setTopoNodeID(topoNodeID);
		treeNode.setLabel(label);
		treeNode.setNodeType(new Byte(nodeType));
		treeNode.setViewType(viewType);
		treeNode.setWanIP(wanIP);
		treeNode.setAccountID(accountID);
		treeNode.setDeviceID(new Long(deviceID));
		treeNode.setName(name);
		treeNode.setPath(path);
		treeNode.setDeviceType(deviceType);
		treeNode.setDeviceStatus(deviceStatus);
		treeNode.setIsDeleted(new Byte(isDeleted));
		treeNode.setAlarmNum(new Integer(alarmNum));
		treeNode.setAccountName(accountName);
		treeNode.setAccountNote(accountNote);
		
		infos.add(treeNode);
	}

	/**
	 * Copies the three strings unchanged into a TopoViewForm.
	 */
	public void addTreeView(String topoViewID, String name, String note) {

		TopoViewForm treeView = new TopoViewForm();

		treeView.setTopoViewID(topoViewID);
		treeView.setName(name);
		treeView.setNote(note);

		infos.add(treeView);
	}
	
	/**
	 * Keeps all six admin values as strings, so this callback does no number parsing.
	 */
	public void addAdmin(String uid, String name, String note, String state,
			String group, String passport) {

		Admin admin = new Admin();

		admin.setUid(uid);
		admin.setName(name);
		admin.setNote(note);
		admin.setState(state);
		admin.setGroup(group);
		admin.setPassport(passport);

		infos.add(admin);
	}

    /**
     * Stores both IPSec ends and the status as strings without conversion.
     */
    public void addTunnel( String name, String id, String status, String aEndIPSecID, String zEndIPSecID ) {
    	
    	TelveTorTunnel tunnel = new TelveTorTunnel();
        
        tunnel.setName( name );
        tunnel.setId( id );
        tunnel.setStatus( status );
       	tunnel.setAEndIPSecID(aEndIPSecID);
        tunnel.setZEndIPSecID(zEndIPSecID);
        
        infos.add( tunnel );
    }

    /**
     * The null checks skip a setter when id, xPos or yPos is absent, leaving the bean's own
     * default. Text that is present is still parsed, so xPos "12" sets 12, while "12px" throws
     * NumberFormatException and the parse fails.
     */
    public void addTopoIcon( String id, String name, String status , String xPos , String yPos, String fwVersion ) {
        
        TopoDeviceIcon deviceInfo = new TopoDeviceIcon();
        
        if ( id != null ) deviceInfo.setId( Long.parseLong(id) );
        deviceInfo.setName( name );
        deviceInfo.setStatus( status );
        if ( xPos != null ) deviceInfo.setXPos( Integer.parseInt(xPos) );
        if ( yPos != null ) deviceInfo.setYPos( Integer.parseInt(yPos) );
        deviceInfo.setFwVersion( fwVersion );
        
        infos.add( deviceInfo );
    }

    /**
     * Parses a file into tree nodes and prints infos. If the parse fails partway, the printed
     * field holds the records added before the failure, because infos was reset before parsing
     * began.
     */
    public void xml2CollectionTest(String path) {
 
        try {
        	
            if (path == null) {
                // A relative default, so it is resolved against the process working directory.
                path = "customerInfo.xml";
            }
            
            System.out.println( "File Path=" + path);

            getTreeNodesFromXML(new FileReader(path));
            
            System.out.println( "customer infos: " + infos);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }	
}
