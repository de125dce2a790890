/*
 * Registers the provisioning server through OdiReg and starts its process with oidctl. It uses the
 * context, password and home directory given to the constructor.
 */
package oracle.ldap.oidinstall;

import javax.naming.directory.DirContext;

import oracle.ldap.odip.engine.OdiReg;

public class ProvConfiguration
{

  private DirContext oidCtx;
  private String     dipPwd;
  private String     ohome;
  private String     oidHost;
  private String     oidPort;
  private String     oidBinddn;
  private String     oidBindpwd;   

  ProvConfiguration(
    DirContext oidCtx, 
    String dipPwd,
    String ohome)
  {
    this.oidCtx = oidCtx;
    this.dipPwd = dipPwd;
    this.ohome  = ohome;

  }

  public void registerDIP()
  {
    
    OdiReg oreg = new OdiReg();
    oreg.setDIPCtx(oidCtx);
    oreg.setOH(ohome);
    oreg.registerDIP(dipPwd);
  
  }

  public void configProvProfile()
  {

  }

  public void startDIP(String dipPort)
  {
    String oidflags = "port="+dipPort;

    // The path is built with the platform separator; for dipPort 3060, oidctl gets flags=port=3060
    // and starts instance 1 of odisrv.
    Utils.runUtility(
        new String[] {
          ohome+System.getProperty("file.separator")+"bin"+System.getProperty("file.separator")+"oidctl",
          "server=odisrv",
          "instance=1",
          "config=0",
          "flags="+oidflags,
          "start"}
          , true);
  }

}
