/*
 * Stand-in for the directory server (oidldapd): an LDAP server on UnboundID's in-memory directory
 * server, started and stopped by the stand-in home's bin/oidctl.
 */
package stubs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedModifyRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchEntry;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.OperationType;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldif.LDIFReader;
import com.unboundid.ldif.LDIFWriter;

/**
 * The directory server. Arguments: port, data file, extra naming contexts. The data file is loaded
 * at start when it exists and written when the server stops (SIGTERM). The superuser's name and
 * password (root DSE attributes orclsuname and orclsupassword, cn=orcladmin and welcome at first)
 * and the other root DSE attributes the superuser set are kept in a side file, the data file's
 * name followed by ".root", together with the naming contexts in use.
 */
public class DirectoryServer extends InMemoryOperationInterceptor
{
  /** Naming contexts every server has; only the first one gets an entry at the first start. */
  private static final String[] CONTEXTS = {"cn=oracle internet directory",
    "cn=OracleContext", "cn=OracleSchemaVersion", "dc=com"};

  /** The root DSE attributes set by the superuser, orclsuname and orclsupassword among them. */
  private Entry root = new Entry("");

  /** Secret password the superuser's binds are rewritten to. */
  private String secret = Long.toHexString(new java.security.SecureRandom().nextLong());

  /** The DN the server itself accepts the secret for: the superuser's name at start. */
  private String internalDn;

  /** Connections whose last bind was the superuser's. */
  private Set suConnections = ConcurrentHashMap.newKeySet();

  public static void main(String[] args) throws Exception
  {
    if (args.length < 2)
    {
      System.err.println("usage: DirectoryServer port datafile [namingcontext ...]");
      System.exit(1);
    }
    int port = Integer.parseInt(args[0]);
    String dataFile = args[1];
    String rootFile = dataFile + ".root";
    DirectoryServer ds = new DirectoryServer();

    // Naming contexts: the fixed ones, the extra ones given and the ones saved with the data
    List contexts = new ArrayList(Arrays.asList(CONTEXTS));
    for (int i = 2; i < args.length; i++)
      contexts.add(args[i]);
    if (new File(rootFile).exists())
    {
      LDIFReader reader = new LDIFReader(rootFile);
      ds.root = reader.readEntry();
      reader.close();
      String[] saved = ds.root.getAttributeValues("namingContexts");
      if (saved != null)
        contexts.addAll(Arrays.asList(saved));
      ds.root.removeAttribute("namingContexts");
    }
    List dns = new ArrayList();
    for (int i = 0; i < contexts.size(); i++)
    {
      DN dn = new DN((String) contexts.get(i));
      if (!dns.contains(dn))
        dns.add(dn);
    }

    InMemoryDirectoryServerConfig config =
      new InMemoryDirectoryServerConfig((DN[]) dns.toArray(new DN[0]));
    config.setSchema(null);
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", null, port, null));
    config.setAuthenticationRequiredOperationTypes(OperationType.ADD, OperationType.DELETE,
      OperationType.MODIFY, OperationType.MODIFY_DN);
    ds.internalDn = ds.suName();
    config.addAdditionalBindCredentials(ds.internalDn, ds.secret);
    config.addInMemoryOperationInterceptor(ds);

    final InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
    if (new File(dataFile).exists())
      server.importFromLDIF(true, dataFile);
    else
      server.add("dn: cn=oracle internet directory", "objectclass: top",
                 "objectclass: orclContainer", "cn: oracle internet directory");

    server.startListening();

    // From now on, SIGTERM stops listening, then saves the directory and the root DSE state
    final DirectoryServer state = ds;
    final List saveDns = dns;
    Runtime.getRuntime().addShutdownHook(new Thread()
    {
      public void run()
      {
        server.shutDown(true);
        try
        {
          state.save(server, dataFile, rootFile, saveDns);
          System.out.println("DirectoryServer saved " + dataFile);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    });
    System.out.println("DirectoryServer listening on port " + server.getListenPort());
  }

  /**
   * Writes the directory to the data file and the root DSE state with the naming contexts to the
   * side file, each through a temporary file so a failed write leaves the old one.
   */
  synchronized void save(InMemoryDirectoryServer server, String dataFile, String rootFile,
                         List dns) throws Exception
  {
    server.exportToLDIF(dataFile + ".tmp", true, true);
    Files.move(new File(dataFile + ".tmp").toPath(), new File(dataFile).toPath(),
               StandardCopyOption.REPLACE_EXISTING);

    Entry saved = root.duplicate();
    for (int i = 0; i < dns.size(); i++)
      saved.addAttribute("namingContexts", dns.get(i).toString());
    LDIFWriter writer = new LDIFWriter(rootFile + ".tmp");
    writer.writeEntry(saved);
    writer.close();
    Files.move(new File(rootFile + ".tmp").toPath(), new File(rootFile).toPath(),
               StandardCopyOption.REPLACE_EXISTING);
  }

  private synchronized String suName()
  {
    String name = root.getAttributeValue("orclsuname");
    return name == null ? "cn=orcladmin" : name;
  }

  private synchronized String suPassword()
  {
    String pwd = root.getAttributeValue("orclsupassword");
    return pwd == null ? "welcome" : pwd;
  }

  /**
   * A bind with the superuser's current name and password is rewritten to the credentials the
   * server accepts, and its connection is marked as the superuser's. Any other bind goes on as
   * sent, so the superuser's old name or password is refused.
   */
  public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request)
    throws LDAPException
  {
    SimpleBindRequest bind = request.getRequest();
    Long id = Long.valueOf(request.getConnectionID());
    suConnections.remove(id);
    if (bind.getBindDN().trim().length() == 0)
      return;
    if (DN.equals(bind.getBindDN(), suName())
        && bind.getPassword().stringValue().equals(suPassword()))
    {
      request.setRequest(new SimpleBindRequest(internalDn, secret));
      suConnections.add(id);
    }
  }

  /**
   * Modifications of the root DSE (a blank DN) are the superuser's alone; they are applied to the
   * kept root DSE attributes and answered here.
   */
  public void processModifyRequest(InMemoryInterceptedModifyRequest request)
    throws LDAPException
  {
    if (request.getRequest().getDN().trim().length() != 0)
      return;
    if (!suConnections.contains(Long.valueOf(request.getConnectionID())))
      throw new LDAPException(ResultCode.INSUFFICIENT_ACCESS_RIGHTS,
                              "only the superuser may modify the root DSE");
    synchronized (this)
    {
      root = Entry.applyModifications(root, true, request.getRequest().getModifications());
    }
    throw new LDAPException(ResultCode.SUCCESS);
  }

  /** The root DSE shows the kept attributes, all but the superuser's password. */
  public void processSearchEntry(InMemoryInterceptedSearchEntry entry)
  {
    if (entry.getSearchEntry().getDN().length() != 0)
      return;
    List wanted = entry.getRequest().getAttributeList();
    Entry shown = entry.getSearchEntry().duplicate();
    synchronized (this)
    {
      for (Attribute a : root.getAttributes())
      {
        if (a.getBaseName().equalsIgnoreCase("orclsupassword"))
          continue;
        boolean show = wanted.isEmpty() || wanted.contains("*") || wanted.contains("+");
        for (int i = 0; i < wanted.size() && !show; i++)
          show = a.getBaseName().equalsIgnoreCase((String) wanted.get(i));
        if (show)
          shown.setAttribute(a);
      }
    }
    entry.setSearchEntry(shown);
  }
}
