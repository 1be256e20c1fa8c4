/*
 * Builds a fixed set of script definitions for the "LDAP" schema and serves them by name. Each
 * script is XML text stored in a static two-level table, keyed first by upper-case schema name and
 * then by upper-case file name. The static initializer fills the tables once, when the class
 * loads, reusing one StringBuilder. forName and getDefault return a new instance whose definitions
 * field points at the shared inner table for that schema. The instance methods then look up, test
 * or list the script texts held in that table. Table scripts (keys ending in .RSD) declare columns
 * and route each request method to one operation, while procedure scripts (keys ending in .RSB)
 * declare inputs and outputs and set an Operation value before their call.
 */
package RenbeDor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * The constructor is private, so callers get instances only through forName or getDefault. Each
 * instance is a thin view over one inner table of the static map. Nothing in the shown code writes
 * to a table after class loading, so every instance for the same schema sees the same definitions.
 */
public class SchemaRegistry {

    /**
     * Outer key is the upper-cased schema name and the value is that schema's table from
     * upper-cased file name to script text. It is static, so it is shared by every instance.
     * Because forName hands out the inner tables by reference, any entry added here after loading
     * would become visible to every registry already returned for that schema. Hashtable
     * synchronizes each single call but not a sequence of calls.
     */
    private static Hashtable<String, Hashtable<String, String>> schemas = new Hashtable<String, Hashtable<String, String>>();

    /**
     * Starts as an empty table, which is what an instance keeps when forName finds no schema under
     * the requested name. With it empty, getDefinition returns null, hasDefinition returns false
     * and getDefinitionNames returns a zero-length array, instead of failing on a null field.
     * forName replaces it with a reference to the shared inner table when the schema exists.
     */
    private Hashtable<String, String> definitions = new Hashtable<String, String>();

    static {
        // Holds the inner table for the "LDAP" schema. Every put in the rest of the static block
        // writes into it, so all seventeen scripts below end up under that one schema.
        Hashtable<String, String> schema;
        // One builder serves every script. Each script is appended piece by piece, copied out with
        // toString, stored, and then cleared with setLength(0) before the next script starts.
        StringBuilder sb = new StringBuilder();
        schema = new Hashtable<String, String>();
        // The inner table is registered before it is filled. That works because the Hashtable
        // stores the reference, so the later puts are visible through schemas. "LDAP" is already
        // upper case, so toUpperCase leaves it unchanged, and it matches the key that forName
        // builds from getDefault's "LDAP" argument.
        schemas.put("LDAP".toUpperCase(), schema);


        // Group.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Group table script. Its info block lists the columns as attr elements and a
            // pseudo-column as an input element. The method blocks after the info block all call
            // the same operation. The appended pieces carry no line breaks, so the stored text is
            // a single long line, and the whitespace inside each piece is kept as written.
            sb.append("  <rsb:info title=\"Group\" description=\"Stores a list of user names.  Used to apply security principals on resources.\">");
            sb.append("    <!-- Required Columns -->");
            // Id, DN, RDN and BaseDN open every directory table script in this class (Group,
            // OrganizationalPerson, Person, Top and User). Only Id has key="true", and only RDN is
            // both writable and required. DN, BaseDN and Id are read-only. Keep these four in the
            // same form if another directory table is added, so that all such tables declare the
            // same key and naming columns.
            sb.append("    <attr name=\"Id\"          xs:type=\"string\" readonly=\"true\"  key=\"true\"       desc=\"Combined index and DN. Multiple indices are only possible when a column is set to SplitDataByRow.\" />");
            sb.append("    <attr name=\"DN\"          xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The full distinguished name.\" />");
            sb.append("    <attr name=\"RDN\"         xs:type=\"string\" readonly=\"false\" required=\"true\"  other:ldaptype=\"Directory String\"  desc=\"The relative distinguished name.\"/>");
            sb.append("    <attr name=\"BaseDN\"      xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The base distinguished name.\" />");
            sb.append("    <!-- Group Required Attributes -->");
            // Each attribute column pairs an xs:type with an other:ldaptype and an other:Encoding.
            // An INTEGER ldaptype such as this one is still exposed as xs:type string here.
            // other:dataFormat chooses how a multi-valued attribute is laid out, and
            // other:filterable marks the column as usable in a filter.
            sb.append("    <attr name=\"GroupType\"                    other:dataFormat=\"delimitedData\"  other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"          desc =\"Contains a set of flags that define the type and scope of a group object.  For the possible values for this attribute, see Remarks.\"/>");
            // In this script ObjectClass uses splitDataByRow, while the other directory tables use
            // delimitedData or, for Person, splitDataByCol. The Id column's own description says
            // that multiple indices are only possible when a column is set to SplitDataByRow, so
            // this setting is what lets Id carry more than one index for the same DN in this
            // table.
            sb.append("    <attr name=\"ObjectClass\"                  other:dataFormat=\"splitDataByRow\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"              desc =\"The list of classes from which this class is derived.\"/>");
            sb.append("        <!-- Group Optional Attributes -->");
            sb.append("        <attr name=\"Member\"                       other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                desc =\"The list of users that belong to the group.\"/>");
            // In this script every column whose ldaptype is Binary uses BASE64 encoding and every
            // other column uses UTF8. The Binary columns are NTGroupMembers, GroupMembershipSAM
            // and ControlAccessRights. Keep that pairing when adding a binary column.
            sb.append("    <attr name=\"NTGroupMembers\"               other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"            desc =\"This attribute is not used.\"/>");
            sb.append("    <attr name=\"OperatorCount\"                other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"           desc =\"Operator count.\"/>");
            sb.append("    <attr name=\"AdminCount\"                   other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"           desc =\"Indicates that a given object has had its ACLs changed to a more secure value by the system because it was a member of one of the administrative groups (directly or transitively).\"/>");
            sb.append("    <attr name=\"GroupAttributes\"              other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"           desc =\"The Group-Attributes attribute is not currently used.\"/>");
            sb.append("    <attr name=\"GroupMembershipSAM\"           other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"            desc =\"Windows\u00a0NT Security. Down level Windows\u00a0NT support.\"/>");
            sb.append("    <attr name=\"ControlAccessRights\"          other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"            desc =\"Used by DS Security to determine which users can perform specific operations on the host object.\"/>");
            sb.append("    <attr name=\"DesktopProfile\"               other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"  desc =\"The location of the desktop profile for a user or group of users. Not used.\"/>");
            sb.append("    <attr name=\"NonSecurityMember\"            other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                desc =\"Nonsecurity members of a group. Used for Exchange distribution lists.\"/>");
            sb.append("    <attr name=\"ManagedBy\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                desc =\"The distinguished name of the user that is assigned to manage this object.\"/>");
            sb.append("    <attr name=\"PrimaryGroupToken\"            other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"           desc =\"A computed attribute that is used in retrieving the membership list of a group, such as Domain Users. The complete  membership of such groups is not stored explicitly for scaling reasons.\"/>");
            sb.append("    <attr name=\"Mail\"                         other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"  desc =\"The list of email addresses for a contact.\"/>");
            sb.append("        <!-- Psuedo-Column Definitions -->");
            // Filter is declared as an input rather than an attr. It is a parameter accepted by
            // the table, not a column of its rows. The same Filter input closes the info block of
            // Group, OrganizationalPerson, Person, Top and User.
            sb.append("    <input name=\"Filter\"         desc=\"Defines the LDAP filter explicitly, overriding any other values set in the WHERE clause.\"/>");
            // Closing the info block and setting the delimiter attribute share one appended piece,
            // so the rsb:set sits after the info block and before the method scripts. The value is
            // a semicolon. The same piece appears unchanged in each directory table script.
            sb.append("  </rsb:info>    <!-- Important Table Settings -->    <rsb:set attr=\"delimiter\" value=\";\"/>");
            sb.append("  <!-- Operation Definitions -->");
            // Four method blocks follow: GET, POST, MERGE and DELETE. They are identical except
            // for the method attribute and the action value, which is the method name in title
            // case. Each block sets action first and then calls ldapadoLDAP with an rsb:push
            // inside the call. Keep action and method in step when editing a block.
            sb.append("  <rsb:script method=\"GET\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Get\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            // POST block: it sets action to "Post" before calling the same ldapadoLDAP operation
            // as GET.
            sb.append("    <rsb:script method=\"POST\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Post\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            // MERGE block: it follows the same pattern as the others, with action set to "Merge".
            sb.append("    <rsb:script method=\"MERGE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Merge\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            // DELETE block: it is the last of the four method blocks, and its action is set to
            // "Delete".
            sb.append("    <rsb:script method=\"DELETE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Delete\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            // Closes the root rsb:script element that was opened at the start of this script.
            sb.append("</rsb:script>");
        // Keys must be stored in upper case. getDefinition upper-cases the requested name before
        // looking it up, so a key containing lower-case letters could never be found. For example,
        // getDefinition("group.rsd") builds "GROUP.RSD" and finds this entry.
        schema.put("GROUP.RSD",sb.toString());
        // Clearing the builder keeps the scripts separate. Without it, the next entry would start
        // with this whole Group script in front of it. The string already stored came from
        // toString, so resetting the builder's length does not change it.
        sb.setLength(0);

        // OrganizationalPerson.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // OrganizationalPerson table script. After the four shared columns it declares the
            // Person required attributes, then the Person optional attributes, then the
            // OrganizationalPerson optional attributes.
            sb.append("  <rsb:info title=\"OrganizationalPerson\" description=\"This class is used for objects that contain organizational information about a user, such as the employee number, department, manager, title, office address, and so on.\">");
            sb.append("    <!-- Required Columns -->");
            sb.append("    <attr name=\"Id\"          xs:type=\"string\" readonly=\"true\"  key=\"true\"       desc=\"Combined index and DN. Multiple indices are only possible when a column is set to SplitDataByRow.\" />");
            sb.append("    <attr name=\"DN\"          xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The full distinguished name.\" />");
            sb.append("    <attr name=\"RDN\"         xs:type=\"string\" readonly=\"false\" required=\"true\"  other:ldaptype=\"Directory String\"  desc=\"The relative distinguished name.\"/>");
            sb.append("    <attr name=\"BaseDN\"      xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The base distinguished name.\" />");
            sb.append("    <!-- Person Required Attributes -->");
            // Here ObjectClass uses delimitedData and is required, unlike the splitDataByRow form
            // in Group and the four split columns in Person.
            sb.append("    <attr name=\"ObjectClass\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"                   desc =\"The list of classes from which this class is derived.\"/>");
            sb.append("    <attr name=\"SN\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"This attribute contains the family or last name for a user.\"/>");
            sb.append("    <attr name=\"CN\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The name that represents an object. Used to perform searches.\"/>");
            sb.append("        <!-- Person Optional Attributes -->");
            // In this script UserPassword is a Binary attribute with BASE64 encoding. The User
            // script declares it as Directory String with UTF8, so the two tables expose the same
            // attribute differently.
            sb.append("    <attr name=\"UserPassword\"                   other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                desc =\"The user's password in UTF-8 format. This is a write-only attribute.\"/>");
            sb.append("    <attr name=\"TelephoneNumber\"                other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The primary telephone number.\"/>");
            sb.append("    <attr name=\"SeeAlso\"                        other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                    desc =\"List of distinguished names that are related to an object.\"/>");
            sb.append("    <attr name=\"Description\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"Contains the description to display for an object. This value is restricted as single-valued for backward compatibility in some cases but is allowed to be multi-valued in others. See Remarks.\"/>");
            sb.append("    <!-- OrganizationalPerson Optional Attributes -->");
            sb.append("    <attr name=\"Title\"                          other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"Contains the user's job title. This property is commonly used to indicate the formal job title, such as Senior Programmer, rather than occupational class, such as programmer. It is not typically used for suffix titles such as Esq. or DDS.\"/>");
            // Numeric String and IA5 String ldaptypes are exposed as xs:type string, like
            // Directory String. Every attr in this script uses xs:type string.
            sb.append("    <attr name=\"X121Address\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Numeric String\"        desc =\"The X.121 address for an object.\"/>");
            sb.append("    <attr name=\"RegisteredAddress\"              other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                desc =\"Specifies a mnemonic for an address associated with an object at a particular city location. The mnemonic is registered in the country/region in which the city is located and is used in the provision of the Public Telegram Service.\"/>");
            sb.append("    <attr name=\"DestinationIndicator\"           other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"            desc =\"This is part of the X.500 specification and  not used by NTDS.\"/>");
            sb.append("    <attr name=\"PreferredDeliveryMethod\"        other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"               desc =\"The X.500-preferred way to deliver to addressee.\"/>");
            sb.append("    <attr name=\"TelexNumber\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                desc =\"A list of alternate telex numbers.\"/>");
            sb.append("    <attr name=\"TeletexTerminalIdentifier\"      other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                desc =\"Specifies the Teletex terminal identifier and, optionally, parameters, for a teletex terminal associated with an object.\"/>");
            sb.append("    <attr name=\"InternationalISDNNumber\"        other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Numeric String\"        desc =\"Specifies an International ISDN Number associated with an object.\"/>");
            sb.append("    <attr name=\"FacsimileTelephoneNumber\"       other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"Contains telephone number of the user's business fax machine.\"/>");
            sb.append("    <attr name=\"Street\"                         other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The street address.\"/>");
            // The extra leading spaces here only change the whitespace inside the stored text.
            // They have no effect on which column is declared.
            sb.append("        <attr name=\"PostOfficeBox\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The post office box number for this object.\"/>");
            sb.append("    <attr name=\"PostalCode\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The postal or zip code for mail delivery.\"/>");
            sb.append("    <attr name=\"PostalAddress\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The mailing address for the object.\"/>");
            sb.append("    <attr name=\"PhysicalDeliveryOfficeName\"     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"Contains the office location in the user's place of business.\"/>");
            sb.append("    <attr name=\"OU\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The name of the organizational unit.\"/>");
            sb.append("    <attr name=\"ST\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"The name of a user's state or province.\"/>");
            sb.append("    <attr name=\"L\"                              other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc =\"Represents the name of a locality, such as a town or city.\"/>");
            sb.append("        <!-- Psuedo-Column Definitions -->");
            sb.append("    <input name=\"Filter\"         desc=\"Defines the LDAP filter explicitly, overriding any other values set in the WHERE clause.\"/>");
            // Same info closing and delimiter setting as in the Group script. The method blocks
            // that follow repeat the GET, POST, MERGE and DELETE pattern with the same operation.
            sb.append("  </rsb:info>    <!-- Important Table Settings -->    <rsb:set attr=\"delimiter\" value=\";\"/>");
            sb.append("  <!-- Operation Definitions -->");
            sb.append("  <rsb:script method=\"GET\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Get\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"POST\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Post\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"MERGE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Merge\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"DELETE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Delete\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("</rsb:script>");
        // Stored under the upper-case key, so a lookup of "OrganizationalPerson.rsd" in any letter
        // case resolves to this entry.
        schema.put("ORGANIZATIONALPERSON.RSD",sb.toString());
        // Cleared before the Person script is appended.
        sb.setLength(0);

        // Person.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Person table script. It has the four shared columns, a split ObjectClass, and the
            // person attributes.
            sb.append("  <rsb:info title=\"Person\" description=\"Contains personal information about a user.\">");
            sb.append("    <!-- Required Columns -->");
            sb.append("    <attr name=\"Id\"          xs:type=\"string\" readonly=\"true\"  key=\"true\"       desc=\"Combined index and DN. Multiple indices are only possible when a column is set to SplitDataByRow.\" />");
            sb.append("    <attr name=\"DN\"          xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The full distinguished name.\" />");
            sb.append("    <attr name=\"RDN\"         xs:type=\"string\" readonly=\"false\" required=\"true\"  other:ldaptype=\"Directory String\"  desc=\"The relative distinguished name.\"/>");
            sb.append("    <attr name=\"BaseDN\"      xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The base distinguished name.\" />");
            sb.append("    <!-- Person Attributes -->");
            // Unlike the other tables, ObjectClass appears as four numbered columns, ObjectClass_1
            // to ObjectClass_4, each with splitDataByCol and each marked required. Their
            // descriptions are identical. Adding a fifth numbered column follows the same pattern.
            sb.append("    <attr name=\"ObjectClass_1\"                other:dataFormat=\"splitDataByCol\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"               desc =\"The list of classes from which this class is derived.\"/>");
            sb.append("    <attr name=\"ObjectClass_2\"                other:dataFormat=\"splitDataByCol\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"               desc =\"The list of classes from which this class is derived.\"/>");
            sb.append("    <attr name=\"ObjectClass_3\"                other:dataFormat=\"splitDataByCol\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"               desc =\"The list of classes from which this class is derived.\"/>");
            sb.append("    <attr name=\"ObjectClass_4\"                other:dataFormat=\"splitDataByCol\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"               desc =\"The list of classes from which this class is derived.\"/>");
            // The person attributes that follow use delimitedData, except SeeAlso, which uses
            // splitDataByRow in this table.
            sb.append("    <attr name=\"SN\"                           other:dataFormat=\"delimitedData\"  other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"  desc =\"This attribute contains the family or last name for a user.\"/>");
            sb.append("    <attr name=\"CN\"                           other:dataFormat=\"delimitedData\"  other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"  desc =\"The name that represents an object. Used to perform searches.\"/>");
            sb.append("    <attr name=\"UserPassword\"                 other:dataFormat=\"delimitedData\"  other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"            desc =\"The user's password in UTF-8 format. This is a write-only attribute.\"/>");
            sb.append("    <attr name=\"TelephoneNumber\"              other:dataFormat=\"delimitedData\"  other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"  desc =\"The primary telephone number.\"/>");
            // SeeAlso is splitDataByRow here but delimitedData in OrganizationalPerson and User.
            // Per the Id description, this is the column that would let Person rows carry multiple
            // indices.
            sb.append("    <attr name=\"SeeAlso\"                      other:dataFormat=\"splitDataByRow\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                desc =\"List of distinguished names that are related to an object.\"/>");
            sb.append("    <attr name=\"Description\"                  other:dataFormat=\"delimitedData\"  other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"  desc =\"Contains the description to display for an object. This value is restricted as single-valued for backward compatibility in some cases but is allowed to be multi-valued in others. See Remarks.\"/>");
            sb.append("        <!-- Psuedo-Column Definitions -->");
            sb.append("    <input name=\"Filter\"         desc=\"Defines the LDAP filter explicitly, overriding any other values set in the WHERE clause.\"/>");
            sb.append("  </rsb:info>    <!-- Important Table Settings -->    <rsb:set attr=\"delimiter\" value=\";\"/>");
            sb.append("  <!-- Operation Definitions -->");
            sb.append("  <rsb:script method=\"GET\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Get\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"POST\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Post\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"MERGE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Merge\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"DELETE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Delete\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("</rsb:script>");
        // Stored as "PERSON.RSD".
        schema.put("PERSON.RSD",sb.toString());
        // Cleared before the system connection script is appended.
        sb.setLength(0);

        // Sys_Connect.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Sys_Connect script. Its info block declares no columns and it has no method blocks.
            // It sets Operation to ldapAuthenticate and makes one self-closing call to
            // ldapadoStoredProcedures, with out="toout" and ignoreprefix="ldap". Unlike the
            // procedure scripts, there is no rsb:push inside this call.
            sb.append("  <rsb:info title=\"Sys_Connect\" description=\"This is a system table that allows you to test a connection.\">");
            sb.append("  </rsb:info>");
            sb.append("    <rsb:set attr=\"Operation\" value=\"ldapAuthenticate\" />");
            sb.append("  <rsb:call op=\"ldapadoStoredProcedures\" out=\"toout\" ignoreprefix=\"ldap\"/>");
            // These two pieces append only spaces and a tab, so they add whitespace before the
            // closing tag and nothing else.
            sb.append("    ");
            sb.append("\t");
            sb.append("</rsb:script>");
        // Stored as "SYS_CONNECT.RSD".
        schema.put("SYS_CONNECT.RSD",sb.toString());
        sb.setLength(0);

        // Sys_Indexes.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Sys_Indexes script. It declares nine attrs with no ldaptype, encoding or dataFormat.
            // Only IsUnique and IsPrimary carry an xs:type, boolean. TableName is declared both as
            // a column and as an input, so the table to inspect is passed under the same name that
            // appears in each result row.
            sb.append("  <rsb:info title=\"Sys_Indexes\" description=\"This is a system table that lists the indexes of the table.\">");
            sb.append("    <attr name=\"IndexName\"                    desc=\"The name of the index.\" />");
            sb.append("    <attr name=\"ColumnName\"                   desc=\"The name of the column.\" />");
            sb.append("    <attr name=\"CatalogName\"                  desc=\"The name of the catalog.\" />");
            sb.append("    <attr name=\"SchemaName\"                   desc=\"The name of the schema.\" />");
            sb.append("    <attr name=\"TableName\"                    desc=\"The name of the table.\" />");
            sb.append("    <attr name=\"IsUnique\"   xs:type=\"boolean\" desc=\"Indicates whether the index value is unique.\"/>");
            sb.append("    <attr name=\"IsPrimary\"  xs:type=\"boolean\" desc=\"Indicates whether the column is primary key.\"  />");
            sb.append("    <attr name=\"Type\"                         desc=\"The type of the column.\" />");
            sb.append("    <attr name=\"SortOrder\"                    desc=\"The order used in the collation of the index.\" />");
            sb.append("        <input name=\"TableName\" desc=\"The name of the table to list indexes for.\" />");
            sb.append("  </rsb:info>");
            // Instead of a method block with a call, this script uses a single rsb:push naming
            // coreListIndexes as its operation.
            sb.append("  <rsb:push op=\"coreListIndexes\" />");
            sb.append("</rsb:script>");
        // Stored as "SYS_INDEXES.RSD".
        schema.put("SYS_INDEXES.RSD",sb.toString());
        sb.setLength(0);

        // TOP.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Top table script. After the four shared columns it combines attributes from several
            // classes: ObjectClass, SN and CN, then GroupType, MemberOf and DC.
            sb.append("  <rsb:info title=\"Top\" description=\"The top level class from which all classes are derived.\">");
            sb.append("    <!-- Required Columns -->");
            sb.append("    <attr name=\"Id\"          xs:type=\"string\" readonly=\"true\"  key=\"true\"       desc=\"Combined index and DN. Multiple indices are only possible when a column is set to SplitDataByRow.\" />");
            sb.append("    <attr name=\"DN\"          xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The full distinguished name.\" />");
            sb.append("    <attr name=\"RDN\"         xs:type=\"string\" readonly=\"false\" required=\"true\"  other:ldaptype=\"Directory String\"  desc=\"The relative distinguished name.\"/>");
            sb.append("    <attr name=\"BaseDN\"      xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The base distinguished name.\" />");
            sb.append("    <!-- Attributes of any object class are available for listing. Examples include the Person, Group, and Domain attributes. -->");
            sb.append("    <!-- Person Required Attributes -->");
            // ObjectClass here uses delimitedData, matching OrganizationalPerson and User.
            sb.append("    <attr name=\"ObjectClass\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"                   desc=\"The list of classes from which this class is derived.\"/>");
            sb.append("    <attr name=\"SN\"                           other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc=\"This attribute contains the family or last name for a user.\"/>");
            sb.append("    <attr name=\"CN\"                           other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc=\"The name that represents an object. Used to perform searches.\"/>");
            sb.append("        <!-- Group Required Attributes -->");
            // GroupType is INTEGER in ldaptype but string in xs:type, the same as in the Group
            // script.
            sb.append("     <attr name=\"GroupType\"                   other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"               desc=\"Contains a set of flags that define the type and scope of a group object.\"/>");
            sb.append("                                                   <!-- Group Required Attributes -->");
            // MemberOf is a DN-typed attribute that appears only in this script among those shown.
            // DC follows it as a Directory String.
            sb.append("    <attr name=\"MemberOf\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                    desc=\"The distinguished name of the groups to which this object belongs.\"/>");
            sb.append("    <attr name=\"DC\"                           other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"      desc=\"The attribute DC for the Domain object class.\"/>");
            sb.append("        <!-- Psuedo-Column Definitions -->");
            sb.append("    <input name=\"Filter\"         desc=\"Defines the LDAP filter explicitly, overriding any other values set in the WHERE clause.\"/>");
            // Same info closing and delimiter setting as in the other directory tables, followed
            // by the same four method blocks.
            sb.append("  </rsb:info>    <!-- Important Table Settings -->    <rsb:set attr=\"delimiter\" value=\";\"/>");
            sb.append("  <!-- Operation Definitions -->");
            sb.append("  <rsb:script method=\"GET\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Get\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"POST\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Post\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"MERGE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Merge\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"DELETE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Delete\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("</rsb:script>");
        // The heading above says TOP.rsd and the key is "TOP.RSD". getDefinition("top.rsd")
        // upper-cases the name to that key.
        schema.put("TOP.RSD",sb.toString());
        // Cleared before the User script is appended.
        sb.setLength(0);

        // User.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // User table script, the longest one here. It has the four shared columns, then the
            // User required attributes, the Person and OrganizationalPerson optional attributes,
            // and the User optional attributes.
            sb.append("  <rsb:info title=\"User\" description=\"This class is used to store information about an employee or contractor who works for an organization.  It is also possible to apply this class to long term visitors.\">");
            sb.append("    <!-- Required Columns -->");
            sb.append("    <attr name=\"Id\"          xs:type=\"string\" readonly=\"true\"  key=\"true\"       desc=\"Combined index and DN. Multiple indices are only possible when a column is set to SplitDataByRow.\" />");
            sb.append("    <attr name=\"DN\"          xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The full distinguished name.\" />");
            sb.append("    <attr name=\"RDN\"         xs:type=\"string\" readonly=\"false\" required=\"true\"  other:ldaptype=\"Directory String\"  desc=\"The relative distinguished name.\"/>");
            sb.append("    <attr name=\"BaseDN\"      xs:type=\"string\" readonly=\"true\"  required=\"false\" other:ldaptype=\"OID\"               desc=\"The base distinguished name.\" />");
            sb.append("    <!-- User Required Attributes -->");
            sb.append("    <attr name=\"ObjectClass\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"true\"  other:filterable=\"true\"  other:ldaptype=\"OID\"                      desc =\"The list of classes from which this class is derived.\"/>");
            sb.append("    <attr name=\"SN\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"This attribute contains the family or last name for a user.\"/>");
            sb.append("    <attr name=\"CN\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The name that represents an object. Used to perform searches.\"/>");
            sb.append("    <!-- Person Optional Attributes -->");
            sb.append("\t");
            // Here UserPassword is Directory String with UTF8 encoding, unlike the Binary BASE64
            // form used in Person and OrganizationalPerson.
            sb.append("    <attr name=\"UserPassword\"                   other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The user's password in UTF-8 format. This is a write-only attribute.\"/>");
            sb.append("    <attr name=\"TelephoneNumber\"                other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The primary telephone number.\"/>");
            sb.append("    <attr name=\"SeeAlso\"                        other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                       desc =\"List of distinguished names that are related to an object.\"/>");
            sb.append("    <attr name=\"Description\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Contains the description to display for an object. This value is restricted as single-valued for backward compatibility in some cases but is allowed to be multi-valued in others. See Remarks.\"/>");
            sb.append("        <!-- OrganizationalPerson Optional Attributes -->");
            // The leading tab is kept in the stored text. It only adds whitespace before the attr
            // element.
            sb.append("\t    <attr name=\"Title\"                          other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Contains the user's job title. This property is commonly used to indicate the formal job title, such as Senior Programmer, rather than occupational class, such as programmer. It is not typically used for suffix titles such as Esq. or DDS.\"/>");
            sb.append("    <attr name=\"X121Address\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Numeric String\"           desc =\"The X.121 address for an object.\"/>");
            sb.append("    <attr name=\"RegisteredAddress\"              other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"Specifies a mnemonic for an address associated with an object at a particular city location. The mnemonic is registered in the country/region in which the city is located and is used in the provision of the Public Telegram Service.\"/>");
            sb.append("    <attr name=\"DestinationIndicator\"           other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"               desc =\"This is part of the X.500 specification and  not used by NTDS.\"/>");
            sb.append("    <attr name=\"PreferredDeliveryMethod\"        other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The X.500-preferred way to deliver to addressee.\"/>");
            sb.append("    <attr name=\"TelexNumber\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"A list of alternate telex numbers.\"/>");
            sb.append("    <attr name=\"TeletexTerminalIdentifier\"      other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"Specifies the Teletex terminal identifier and, optionally, parameters, for a teletex terminal associated with an object.\"/>");
            sb.append("    <attr name=\"InternationalISDNNumber\"        other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Numeric String\"           desc =\"Specifies an International ISDN Number associated with an object.\"/>");
            sb.append("    <attr name=\"FacsimileTelephoneNumber\"       other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Contains telephone number of the user's business fax machine.\"/>");
            sb.append("    <attr name=\"Street\"                         other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The street address.\"/>");
            sb.append("    <attr name=\"PostOfficeBox\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The post office box number for this object.\"/>");
            sb.append("    <attr name=\"PostalCode\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The postal or zip code for mail delivery.\"/>");
            sb.append("    <attr name=\"PostalAddress\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The mailing address for the object.\"/>");
            sb.append("    <attr name=\"PhysicalDeliveryOfficeName\"     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Contains the office location in the user's place of business.\"/>");
            sb.append("    <attr name=\"OU\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The name of the organizational unit.\"/>");
            sb.append("    <attr name=\"ST\"                             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The name of a user's state or province.\"/>");
            sb.append("    <attr name=\"L\"                              other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Represents the name of a locality, such as a town or city.\"/>");
            sb.append("        <!-- User Optional Attributes -->");
            // UserCertificate follows the Binary-with-BASE64 pairing. In this script every Binary
            // column is BASE64 and every other ldaptype is UTF8.
            sb.append("\t    <attr name=\"UserCertificate\"                other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"Contains the DER-encoded X.509v3 certificates issued to the user. Note that this property contains the public key certificates issued to this user by Microsoft Certificate Service.\"/>");
            sb.append("    <attr name=\"NetworkAddress\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The TCP/IP address for a network segment. Also called the subnet address.\"/>");
            sb.append("    <attr name=\"UserAccountControl\"             other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"Flags that control the behavior of the user account.\"/>");
            sb.append("    <attr name=\"BadPwdCount\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The number of times the user tried to log on to the account using an incorrect password. A value of 0 indicates that the value is unknown.\"/>");
            sb.append("    <attr name=\"CodePage\"                       other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"Specifies the code page for the user's language of choice. This value is not used by Windows\u00a02000.\"/>");
            // The doubled backslashes are Java escapes. Each \\ in the source becomes one
            // backslash, so the stored description reads DriveLetter:\Directory\Folder.
            sb.append("    <attr name=\"HomeDirectory\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The home directory for the account. If homeDrive is set and specifies a drive letter, homeDirectory must be a UNC path. Otherwise, homeDirectory is a fully qualified local path including the drive letter (for example, DriveLetter:\\Directory\\Folder). This value can be a null string.\"/>");
            sb.append("    <attr name=\"HomeDrive\"                      other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Specifies the drive letter to which to map the UNC path specified by homeDirectory. The drive letter must be specified in the form DriveLetter: where DriveLetter is the letter of the drive to map. The DriveLetter must be a single, uppercase letter and the colon (:) is required.\"/>");
            // BadPasswordTime is one of five columns here that pair xs:type datetime with ldaptype
            // INTEGER. The other four are LastLogon, PwdLastSet, AccountExpires and LockoutTime.
            // All other columns in this script use xs:type string.
            sb.append("    <attr name=\"BadPasswordTime\"                other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"datetime\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The last time and date that an attempt to log on to this account was made with a password that is not valid. This value is stored as a large integer that represents the number of 100-nanosecond INTEGERs since January 1, 1601 (UTC). A value of zero means that the last time a incorrect password was used is unknown.\"/>");
            sb.append("    <attr name=\"LastLogoff\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"This attribute is not used.\"/>");
            sb.append("    <attr name=\"LastLogon\"                      other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"datetime\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The last time the user logged on. This value is stored as a large integer that represents the number of 100-nanosecond INTEGERs since January 1, 1601 (UTC). A value of zero means that the last logon time is unknown.\"/>");
            sb.append("    <attr name=\"DBCSPwd\"                        other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"The account's LAN Manager password.\"/>");
            sb.append("    <attr name=\"LocaleID\"                       other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"This attribute contains a list of locale IDs supported by this application. A locale ID represents a geographic location, such as a country/region, city, county, and so on.\"/>");
            sb.append("    <attr name=\"ScriptPath\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"This attribute specifies the path for the user's logon script. The string can be null.\"/>");
            sb.append("    <attr name=\"LogonHours\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"The hours that the user is allowed to logon to the domain.\"/>");
            sb.append("    <attr name=\"LogonWorkstation\"               other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"This attribute is not used. See the User-Workstations attribute.\"/>");
            sb.append("    <attr name=\"MaxStorage\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The maximum amount of disk space the user can use. Use the value specified in USER_MAXSTORAGE_UNLIMITED to use all available disk space.\"/>");
            sb.append("    <attr name=\"UserWorkstations\"               other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Contains the NetBIOS or DNS names of the computers running Windows\u00a0NT Workstation or Windows\u00a02000 Professional from which the user can log on. Each NetBIOS name is separated by a comma. Multiple names should be separated by commas.\"/>");
            sb.append("    <attr name=\"UnicodePwd\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"The password of the user in Windows\u00a0NT one-way format (OWF). Windows\u00a02000 uses the Windows\u00a0NT OWF. This property is used only by the operating system. Note that you cannot derive the clear password back from the OWF form of the password.\"/>");
            sb.append("    <attr name=\"OtherLoginWorkstations\"         other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Non-Windows\u00a0NT or LAN Manager workstations from which a user can log on.\"/>");
            sb.append("    <attr name=\"NtPwdHistory\"                   other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"The password history of the user in Windows\u00a0NT one-way format (OWF). Windows\u00a02000 uses the Windows\u00a0NT OWF.\"/>");
            sb.append("    <attr name=\"PwdLastSet\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"datetime\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The date and time that the password for this account was last changed. This value is stored as a large integer that represents the number of 100 nanosecond INTEGERs since January 1, 1601 (UTC). If this value is set to 0 and the User-Account-Control attribute does not contain the UF_DONT_EXPIRE_PASSWD flag, then the user must set the password at the next logon.\"/>");
            sb.append("    <attr name=\"PreferredOU\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                       desc =\"The Organizational Unit to show by default on user' s desktop.\"/>");
            sb.append("    <attr name=\"PrimaryGroupID\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"Contains the relative identifier (RID) for the primary group of the user. By default, this is the RID for the Domain Users group.\"/>");
            sb.append("    <attr name=\"UserParameters\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Parameters of the user. Points to a Unicode string that is set aside for use by applications. This string can be a null string, or it can have any number of characters before the terminating null character. Microsoft products use this member to store user data specific to the individual program.\"/>");
            sb.append("    <attr name=\"ProfilePath\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Specifies a path to the user's profile. This value can be a null string, a local absolute path, or a UNC path.\"/>");
            sb.append("    <attr name=\"OperatorCount\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"Operator count.\"/>");
            sb.append("    <attr name=\"AdminCount\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"Indicates that a given object has had its ACLs changed to a more secure value by the system because it was a member of one of the administrative groups (directly or transitively).\"/>");
            // The value quoted in this description, 0x7FFFFFFFFFFFFFFF or 9223372036854775807,
            // equals Java's Long.MAX_VALUE, the largest signed 64-bit integer.
            sb.append("    <attr name=\"AccountExpires\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"datetime\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The date when the account expires. This value represents the number of 100-nanosecond INTEGERs since January 1, 1601 (UTC). A value of 0 or 0x7FFFFFFFFFFFFFFF (9223372036854775807) indicates that the account never expires.\"/>");
            sb.append("    <attr name=\"LmPwdHistory\"                   other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"The password history of the user in LAN Manager (LM) one-way format (OWF). The LM OWF is used for compatibility with LAN Manager 2.x clients, Windows\u00a095, and Windows\u00a098.\"/>");
            sb.append("    <attr name=\"GroupMembershipSAM\"             other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"Windows\u00a0NT Security. Down level Windows\u00a0NT support.\"/>");
            sb.append("    <attr name=\"LogonCount\"                     other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The number of times the account has successfully logged on. A value of 0 indicates that the value is unknown.\"/>");
            sb.append("    <attr name=\"ControlAccessRights\"            other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"Used by DS Security to determine which users can perform specific operations on the host object.\"/>");
            sb.append("    <attr name=\"DefaultClassStore\"              other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                       desc =\"The default Class Store for a given user.\"/>");
            sb.append("    <attr name=\"GroupsToIgnore\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The Groups-to-Ignore attribute is not currently used.\"/>");
            sb.append("    <attr name=\"GroupPriority\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The Group-Priority attribute is not currently used.\"/>");
            sb.append("    <attr name=\"DesktopProfile\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"The location of the desktop profile for a user or group of users. Not used.\"/>");
            sb.append("    <attr name=\"DynamicLDAPServer\"              other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"DN\"                       desc =\"DNS name of server handing dynamic properties for this account.\"/>");
            sb.append("    <attr name=\"UserPrincipalName\"              other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"This attribute contains the UPN that is an Internet-style login name for a user based on the Internet standard RFC 822. The UPN is shorter than the distinguished name and easier to remember. By convention, this should map to the user email name.  The value set for this attribute is equal to the length of the user's ID and the domain name.  For more information about this attribute, see User Naming Attributes.\"/>");
            sb.append("    <attr name=\"LockoutTime\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"datetime\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The date and time (UTC) that this account was locked out. This value is stored as a large integer that represents the number of 100-nanosecond INTEGERs since January 1, 1601 (UTC). A value of zero means that the account is not currently locked out.\"/>");
            // Four backslashes in the source become two in the stored text, and each \\ after that
            // becomes one. The description therefore reads \\Server\Share\Directory. The next
            // column's description uses the same escaping.
            sb.append("    <attr name=\"UserSharedFolder\"               other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Specifies a UNC path to the user's shared documents folder. The path must be a network UNC path of the form \\\\Server\\Share\\Directory. This value can be a null string.\"/>");
            sb.append("    <attr name=\"UserSharedFolderOther\"          other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"Specifies a UNC path to the user's additional shared documents folder. The path must be a network UNC path of the form \\\\Server\\Share\\Directory. This value can be a null string.\"/>");
            sb.append("    <attr name=\"ServicePrincipalName\"           other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"List of principal names used for mutual authentication with an instance of a service on this computer.\"/>");
            sb.append("    <attr name=\"ACSPolicyName\"                  other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Directory String\"         desc =\"String name of an ACS policy that applies to this user.\"/>");
            sb.append("    <attr name=\"TerminalServer\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"Opaque data used by the Windows\u00a0NT terminal server.\"/>");
            sb.append("    <attr name=\"MSMQSignCertificates\"           other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"This attribute contains a number of certificates. A user can generate a certificate per computer.  For each certificate we also keep a digest.\"/>");
            sb.append("    <attr name=\"MSMQDigests\"                    other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"An array of digests of the corresponding certificates in attribute mSMQ-Sign-Certificates. They are used for mapping a digest into a certificate.\"/>");
            sb.append("    <attr name=\"MSMQDigestsMig\"                 other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"In MSMQ mixed-mode, contains the previous value of mSMQDigests.\"/>");
            sb.append("    <attr name=\"MSMQSignCertificatesMig\"        other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"In MSMQ mixed-mode, the attribute contains the previous value of mSMQSignCertificates. MSMQ supports migration from the MSMQ 1.0 DS to the Windows\u00a02000 DS, and mixed mode specifies a state in which some of the DS severs were not upgraded to Windows\u00a02000.\"/>");
            // MsNPAllowDialin is the only column with a Boolean ldaptype, yet it is still exposed
            // as xs:type string.
            sb.append("    <attr name=\"MsNPAllowDialin\"                other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Boolean\"                  desc =\"Indicates whether the account has permission to dial in to the RAS server. Do not modify this value directly. Use the appropriate RAS administration function to modify this value.\"/>");
            sb.append("    <attr name=\"MsNPCallingStationID\"           other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"               desc =\"The msNPCallingStationID attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsNPSavedCallingStationID\"      other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"               desc =\"The msNPSavedCallingStationID attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsRADIUSCallbackNumber\"         other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"               desc =\"The msRADIUSCallbackNumber attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsRADIUSFramedIPAddress\"        other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The msRADIUSFramedIPAddress attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsRADIUSFramedRoute\"            other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"               desc =\"The msRADIUSFramedRoute attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsRADIUSServiceType\"            other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The msRADIUSServiceType attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsRASSavedCallbackNumber\"       other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"               desc =\"The msRASSavedCallbackNumber attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsRASSavedFramedIPAddress\"      other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"INTEGER\"                  desc =\"The msRASSavedFramedIPAddress attribute is used internally. Do not modify this value directly.\"/>");
            sb.append("    <attr name=\"MsRASSavedFramedRoute\"          other:dataFormat=\"delimitedData\" other:Encoding=\"UTF8\"   xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"IA5 String\"               desc =\"The msRASSavedFramedRoute attribute is used internally. Do not modify this value directly.\"/>");
            // This column name contains hyphens, unlike the other names here, and it is stored
            // exactly as written in the attr element.
            sb.append("    <attr name=\"MS-DS-CreatorSID\"               other:dataFormat=\"delimitedData\" other:Encoding=\"BASE64\" xs:type=\"string\"   readonly=\"false\" required=\"false\" other:filterable=\"true\"  other:ldaptype=\"Binary\"                   desc =\"The security ID of the creator of the object that contains this attribute.\"/>");
            sb.append("        <!-- Psuedo-Column Definitions -->");
            sb.append("    <input name=\"Filter\"         desc=\"Defines the LDAP filter explicitly, overriding any other values set in the WHERE clause.\"/>");
            // Same info closing, delimiter setting and GET, POST, MERGE and DELETE blocks as in
            // the other directory tables.
            sb.append("  </rsb:info>    <!-- Important Table Settings -->    <rsb:set attr=\"delimiter\" value=\";\"/>");
            sb.append("  <!-- Operation Definitions -->");
            sb.append("  <rsb:script method=\"GET\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Get\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"POST\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Post\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"MERGE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Merge\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("    <rsb:script method=\"DELETE\">");
            sb.append("    <rsb:set attr=\"action\" value=\"Delete\" />");
            sb.append("    <rsb:call op=\"ldapadoLDAP\">");
            sb.append("      <rsb:push />");
            sb.append("    </rsb:call>");
            sb.append("  </rsb:script>");
            sb.append("</rsb:script>");
        // Stored as "USER.RSD".
        schema.put("USER.RSD",sb.toString());
        // Cleared before the first procedure script is appended.
        sb.setLength(0);

        // AddMembersToGroup.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // AddMembersToGroup procedure script. It has two required inputs, GroupId and UserDNs,
            // and one output, Success. It has no method blocks: it sets Operation and then calls
            // the stored-procedure operation.
            sb.append("  <rsb:info title=\"AddMembersToGroup\"    description=\"Adds users to a group.\">");
            sb.append("\t");
            sb.append("    <input name=\"GroupId\"               required=\"true\"  desc=\"The GroupId that you want to add the users to. Should be the Id of the Group record.\" />");
            sb.append("    <input name=\"UserDNs\"      required=\"true\"  desc=\"The UserDNs aggregate or temp table that contains the DN of the users to add to the Group. Should be the DN of the User record.\"                                    />");
            sb.append("        <output name=\"Success\"                          desc=\"Indicates whether members were added to a group was successfull or not.\"/>");
            sb.append("\t");
            sb.append("  </rsb:info>");
            // Operation is set before the call, so its value is already in place when
            // ldapadoStoredProcedures runs. Each procedure script differs from the others mainly
            // in this value and in its declared inputs.
            sb.append("  <rsb:set attr=\"Operation\" value=\"ldapAddMembersToGroup\" />");
            // out="toout" names the output item, and the rsb:push inside the call pushes that same
            // item, toout. ignoreprefix="ldap" appears on every call to ldapadoStoredProcedures in
            // this class.
            sb.append("  <rsb:call op=\"ldapadoStoredProcedures\" out=\"toout\" ignoreprefix=\"ldap\">");
            sb.append("    <rsb:push item=\"toout\"/>");
            sb.append("  </rsb:call>");
            sb.append("</rsb:script>");
        // Stored as "ADDMEMBERSTOGROUP.RSB". Procedure keys end in .RSB and table keys end in
        // .RSD, so getDefinition needs the extension in the name; "AddMembersToGroup" alone
        // returns null.
        schema.put("ADDMEMBERSTOGROUP.RSB",sb.toString());
        sb.setLength(0);

        // ChangePassword.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // ChangePassword procedure script. It declares only NewPassword, which is required,
            // and PasswordAttribute as inputs, with Success as the output. Operation is
            // ldapChangePassword.
            sb.append("  <rsb:info title=\"ChangePassword\" description=\"Changes the password of the current user, provided the current password is known.  To set the password without a current password (requires an administrator), use ResetPassword. Note that the User set in the connection settings must be a valid DN. Additionally, you must be connected to the server using SSL.\">");
            sb.append("\t");
            sb.append("        <input name=\"NewPassword\"       desc=\"The new password for the user specified by DN.\" required=\"true\" />");
            // PasswordAttribute is optional and carries default="unicodePwd". The same input and
            // default are declared again in ResetPassword.
            sb.append("    <input name=\"PasswordAttribute\" desc=\"The password attribute defined by your LDAP server. Active Directory uses unicodePwd but your server may require a different value such as userPassword\" default=\"unicodePwd\" />");
            sb.append("        <output name=\"Success\"          desc=\"Indicates whether the attributes were modified successfully or not.\"/>");
            sb.append("      </rsb:info>");
            sb.append("  <rsb:set attr=\"Operation\" value=\"ldapChangePassword\" />");
            sb.append("  <rsb:call op=\"ldapadoStoredProcedures\" out=\"toout\" ignoreprefix=\"ldap\">");
            sb.append("    <rsb:push item=\"toout\"/>");
            sb.append("  </rsb:call>");
            sb.append("</rsb:script>");
        // Stored as "CHANGEPASSWORD.RSB".
        schema.put("CHANGEPASSWORD.RSB",sb.toString());
        sb.setLength(0);

        // GetAttributes.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // GetAttributes procedure script. It has one optional input, DN, and returns
            // AttributeName and AttributeValue outputs. Unlike the other procedures, it calls
            // ldapadoGetAttributes, after setting Operation to ldapSearchEntries.
            sb.append("  <rsb:info title=\"GetAttributes\" description=\"Returns all the attribute names and values of the specified DN.\">");
            sb.append("\t");
            sb.append("    <input  name=\"DN\"             desc=\"Distinguished name of the desired LDAP object. If unspecified, the BaseDN from the connection string will be used.\" />");
            sb.append("    <output name=\"AttributeName\"  desc=\"Attribute names of the DN.\" />");
            sb.append("    <output name=\"AttributeValue\" desc=\"Corresponding attribute value of the DN.\" />");
            sb.append("\t  </rsb:info>");
            // The leading tab only adds whitespace to the stored text. The Operation setting still
            // comes before the call.
            sb.append("\t  <rsb:set attr=\"Operation\" value=\"ldapSearchEntries\" />");
            sb.append("  <rsb:call op=\"ldapadoGetAttributes\" out=\"toout\" ignoreprefix=\"ldap\">");
            sb.append("    <rsb:push item=\"toout\"/>");
            sb.append("  </rsb:call>");
            sb.append("\t");
            sb.append("</rsb:script>");
        // Stored as "GETATTRIBUTES.RSB".
        schema.put("GETATTRIBUTES.RSB",sb.toString());
        sb.setLength(0);

        // MoveToDN.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // MoveToDN procedure script. It has two required inputs, DN and NewParentDN, and a
            // Success output. It sets Operation to ldapMove and calls the stored-procedure
            // operation.
            sb.append("  <rsb:info title=\"MoveToDN\"    description=\"Moves objects from one DN to another one.\">");
            sb.append("\t");
            sb.append("    <input name=\"DN\"               required=\"true\"  desc=\"The current DN of the object to be moved on the server (for example, cn=Bob F,ou=Employees,dc=Domain).\" />");
            sb.append("    <input name=\"NewParentDN\"      required=\"true\"  desc=\"The new parent DN of the object(for example ou=Test Org,dc=Domain).\"                                    />");
            sb.append("        <output name=\"Success\"                          desc=\"Indicates whether movement was successfull or not.\"/>");
            sb.append("\t  </rsb:info>");
            sb.append("  <rsb:set attr=\"Operation\" value=\"ldapMove\" />");
            sb.append("  <rsb:call op=\"ldapadoStoredProcedures\" out=\"toout\" ignoreprefix=\"ldap\">");
            sb.append("    <rsb:push item=\"toout\"/>");
            sb.append("  </rsb:call>");
            sb.append("</rsb:script>");
        // Stored as "MOVETODN.RSB".
        schema.put("MOVETODN.RSB",sb.toString());
        sb.setLength(0);

        // RemoveMembersFromGroup.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // RemoveMembersFromGroup mirrors AddMembersToGroup: the same two required inputs and
            // the same Success output. Only the Operation value, ldapRemoveMembersFromGroup, and
            // the descriptions differ.
            sb.append("  <rsb:info title=\"RemoveMembersFromGroup\"    description=\"Removes users from a group.\">");
            sb.append("\t");
            sb.append("    <input name=\"GroupId\"               required=\"true\"  desc=\"The GroupId of the Group you want to remove users from. Should be the Id of the Group record.\" />");
            sb.append("    <input name=\"UserDNs\"      required=\"true\"  desc=\"The UserDNs aggregate or temp table that contains the DN of the users to remove from a  Group. Should be the DN of the User record.\"                                    />");
            sb.append("        <output name=\"Success\"                          desc=\"Indicates whether members were removed from a group was successfull or not.\"/>");
            sb.append("\t  </rsb:info>");
            sb.append("  <rsb:set attr=\"Operation\" value=\"ldapRemoveMembersFromGroup\" />");
            sb.append("  <rsb:call op=\"ldapadoStoredProcedures\" out=\"toout\" ignoreprefix=\"ldap\">");
            sb.append("    <rsb:push item=\"toout\"/>");
            sb.append("  </rsb:call>");
            sb.append("</rsb:script>");
        // Stored as "REMOVEMEMBERSFROMGROUP.RSB".
        schema.put("REMOVEMEMBERSFROMGROUP.RSB",sb.toString());
        sb.setLength(0);

        // ResetPassword.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // ResetPassword procedure script. Of its five inputs, AdminUser, AdminPassword, User
            // and NewPassword are required, and PasswordAttribute defaults to unicodePwd.
            // Operation is ldapResetPassword.
            sb.append("  <rsb:info title=\"ResetPassword\" description=\"Resets the password of a specific user specified by DN. Use ChangePassword instead if the current password is to be authenticated first. Note that the User set in the connection settings or the AdminUser, if set when calling this procedure, must be a valid DN. Additionally, you must be connected to the server using SSL.\">");
            // Four backslashes in the Java source become two in the stored text, so the account
            // example in this description is written with a double backslash. The User input's
            // description is escaped the same way.
            sb.append("\t    <input name=\"AdminUser\"         desc=\"An administrator account or DN with which to bind to the server (for example, Domain\\\\BobF or cn=Bob F,ou=Employees,dc=Domain).\" required=\"true\"/>");
            sb.append("    <input name=\"AdminPassword\"     desc=\"An administrator account password used to authenticate to the LDAP server.\" required=\"true\" />");
            sb.append("    <input name=\"User\"              desc=\"The DN of the account to be modified on the server (for example, Domain\\\\BobF or cn=Bob F,ou=Employees,dc=Domain).\" required=\"true\" />");
            sb.append("    <input name=\"NewPassword\"       desc=\"The new password for the user specified by DN.\" required=\"true\" />");
            sb.append("    <input name=\"PasswordAttribute\" desc=\"The password attribute defined by your LDAP server. Active Directory uses unicodePwd but your server may require a different value such as userPassword\" default=\"unicodePwd\" />");
            sb.append("        <output name=\"Success\"          desc=\"Indicates whether the attributes were modified successfully or not.\"/>");
            sb.append("\t  </rsb:info>");
            sb.append("  <rsb:set attr=\"Operation\" value=\"ldapResetPassword\" />");
            sb.append("  <rsb:call op=\"ldapadoStoredProcedures\" out=\"toout\" ignoreprefix=\"ldap\">");
            sb.append("    <rsb:push item=\"toout\"/>");
            sb.append("  </rsb:call>");
            sb.append("</rsb:script>");
        // Stored as "RESETPASSWORD.RSB".
        schema.put("RESETPASSWORD.RSB",sb.toString());
        sb.setLength(0);

        // Sys_ActivateLicense.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Sys_ActivateLicense script. Its info block carries other:ishidden="true" and an
            // empty description. It declares two required inputs, ProductKey and FileLocation.
            sb.append("  <rsb:info title=\"SYS_ACTIVATELICENSE\" description=\"\" other:ishidden=\"true\">");
            sb.append("    <input name=\"ProductKey\"   required =\"true\"     desc=\"The product key to be activated.\"/>");
            sb.append("    <input name=\"FileLocation\" required =\"true\"     desc=\"The location to store the license file.\"/>");
            sb.append("  </rsb:info>");
            // The work is a single rsb:push of coreInstallLicense, with no Operation setting.
            // Sys_InstallTrialLicense pushes the same operation with a different set of inputs.
            sb.append("  <rsb:push op=\"coreInstallLicense\"/>");
            sb.append("</rsb:script>");
        // Stored as "SYS_ACTIVATELICENSE.RSB".
        schema.put("SYS_ACTIVATELICENSE.RSB",sb.toString());
        sb.setLength(0);

        // Sys_ClearMetadataCache.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Sys_ClearMetadataCache script, also hidden. It has two optional inputs, CacheType
            // and Name, and pushes coreClearMetadataCache.
            sb.append("  <rsb:info title=\"SYS_CLEARMETADATACACHE\" description=\"\" other:ishidden=\"true\">");
            // The values attribute lists the six accepted cache types as one comma-separated
            // string, All through ProcedureParameters.
            sb.append("    <input name=\"CacheType\" desc=\"The cache type.\" values=\"All,Tables,Views,TableColumns,Procedures,ProcedureParameters\" />");
            sb.append("    <input name=\"Name\" desc=\"The table or procedure name.\"/>");
            sb.append("  </rsb:info>");
            sb.append("  <rsb:push op=\"coreClearMetadataCache\"/>");
            sb.append("</rsb:script>");
        // Stored as "SYS_CLEARMETADATACACHE.RSB".
        schema.put("SYS_CLEARMETADATACACHE.RSB",sb.toString());
        sb.setLength(0);

        // Sys_InstallTrialLicense.rsb
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // Sys_InstallTrialLicense script, hidden. It has three required inputs, Name, Email
            // and FileLocation, and pushes coreInstallLicense like the activation script.
            sb.append("  <rsb:info title=\"SYS_INSTALLTRIALLICENSE\" description=\"\" other:ishidden=\"true\">");
            sb.append("    <input name=\"Name\"         required =\"true\"     desc=\"The user name.\"/>");
            sb.append("    <input name=\"Email\"        required =\"true\"     desc=\"The user email address.\"/>");
            sb.append("    <input name=\"FileLocation\" required =\"true\"     desc=\"The location to store the license file.\"/>");
            sb.append("  </rsb:info>");
            sb.append("  <rsb:push op=\"coreInstallLicense\"/>");
            sb.append("</rsb:script>");
        // Stored as "SYS_INSTALLTRIALLICENSE.RSB".
        schema.put("SYS_INSTALLTRIALLICENSE.RSB",sb.toString());
        sb.setLength(0);

        // sys_extensionColumns.rsd
            sb.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
            // sys_extensionColumns script. It is marked other:isinternal="true" and declares one
            // column, NextPageToken, with columnsize 255 and other:extension="api_call". It has no
            // method blocks and no operation call.
            sb.append("  <rsb:info title=\"sys_extensionColumns\" description=\"A list of extension columns\" other:isinternal=\"true\">");
            sb.append("    <attr name=\"NextPageToken\" xs:type=\"string\" columnsize=\"255\" description=\"The token of the next page data.\" other:extension=\"api_call\" />");
            sb.append("  </rsb:info>");
            sb.append("</rsb:script>");
        // The heading above is in lower case, but the key is stored upper case, as every key must
        // be for getDefinition to find it. This is the seventeenth and last entry in the "LDAP"
        // table.
        schema.put("SYS_EXTENSIONCOLUMNS.RSD",sb.toString());
        // Clears the builder after the last script as well. The builder is a local of the static
        // block and is not used afterwards.
        sb.setLength(0);

    }

    /**
     * A new instance starts with its own empty definitions table until forName replaces that
     * reference. The constructor does nothing else.
     */
    private SchemaRegistry() {
        super();
    }

    /**
     * Returns the script text stored under the requested name in this instance's schema table, or
     * null. The name must include the extension, and letter case does not matter. For example,
     * "user.rsd" becomes "USER.RSD" and returns the User table script, while "User" returns null.
     */
    public String getDefinition(String name) {
        String result = null;
        // A null or empty name returns null without touching the table. This also keeps null away
        // from Hashtable, which throws NullPointerException on a null key.
        if (name != null && name.length() > 0) {
            String schemaKey = name.toUpperCase(Locale.ROOT);
            // The key is checked before the get, so a missing name leaves result at null.
            if (definitions.containsKey(schemaKey)) {
                result = definitions.get(schemaKey);
            }
        }
        // Returns null both for an unknown name and for a null or empty one. hasDefinition relies
        // on that.
        return result;
    }

    /**
     * Delegates to getDefinition, so the same rules apply: the extension is required, letter case
     * is ignored, and null or empty input gives false. For example, "group.rsd" gives true and
     * "Group" gives false.
     */
    public boolean hasDefinition(String name) {
        return this.getDefinition(name) != null;
    }

    /**
     * Lists the keys exactly as stored, which means in upper case with their extensions. The order
     * follows the Hashtable's enumeration and is not sorted. For the "LDAP" registry the array
     * holds 17 names; for a registry built from an unknown schema name it is empty.
     */
    public String[] getDefinitionNames() {
        Enumeration<String> enumerator = this.definitions.keys();
        // The array is sized from size() before the keys are enumerated, and the loop fills one
        // slot per key. With no writes after class loading, the count and the enumeration agree.
        String[] names = new String[this.definitions.size()];
        int i = 0;
        while (enumerator.hasMoreElements()) {
            names[i++] = enumerator.nextElement();
        }
        return names;
    }

    /**
     * Shortcut for forName("LDAP"), the only schema the static block registers. It therefore
     * returns a registry backed by all seventeen scripts.
     */
    public static SchemaRegistry getDefault() throws SchemaException {
        return SchemaRegistry.forName("LDAP");
    }

    /**
     * Upper-cases the name with the default locale and checks the outer table, so "ldap" and
     * "Ldap" both return true. Calling toUpperCase on a null name throws NullPointerException;
     * this method has no guard for it.
     */
    public static boolean isRegistered(String schemaName) {
        String schemaKey = schemaName.toUpperCase();
        return schemas.containsKey(schemaKey);
    }

    /**
     * Always returns a new, non-null instance. If the upper-cased name is registered, the
     * instance's definitions point at that schema's shared inner table; otherwise it keeps its own
     * empty table. For example, forName("ldap") finds "LDAP", while forName("other") yields a
     * registry where every lookup returns null. A null name throws NullPointerException at
     * toUpperCase.
     */
    public static SchemaRegistry forName(String schemaName) throws SchemaException {
        String schemaKey = schemaName.toUpperCase();
        // A new object is created on every call, so two calls for the same name return distinct
        // instances that read the same inner table.
        SchemaRegistry registry = new SchemaRegistry();
        if (schemas.containsKey(schemaKey)) {
            // This assigns the inner table itself, so the instance and the static map share one
            // Hashtable for this schema. Any write through either would be seen by both.
            registry.definitions = schemas.get(schemaKey);
        }
        // The registry is returned whether or not the schema was found. Callers who need to tell
        // the cases apart can use isRegistered first, or check whether getDefinitionNames returns
        // an empty array.
        return registry;
    }

}
