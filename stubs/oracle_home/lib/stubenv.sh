# Stand-in Oracle home: shared settings for the stand-in tools in bin/, sourced by each of them.
# The tools run with the configuration assistant's own environment (ORACLE_HOME, ORACLE_SID,
# NLS_LANG, PATH=$ORACLE_HOME/bin:..., LD_LIBRARY_PATH, LC_ALL) and nothing else, so the system
# tools, java and the assistant's jar are found here without the caller's environment.
PATH=/usr/local/bin:/usr/bin:/bin
export PATH
OH=$(cd "$(dirname "$0")/.." && pwd)
JAR=$OH/lib/oidca.jar
[ -f "$JAR" ] || JAR=$OH/../../target/oidca.jar
JAVA=java
[ -n "$JAVA_HOME" ] && [ -x "$JAVA_HOME/bin/java" ] && JAVA=$JAVA_HOME/bin/java
