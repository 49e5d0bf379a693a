#!/bin/sh
# A console session's output, lines joined by ";", must match the pattern.
sh build.sh || exit 1
passed=0 failed=0
check() {
    if printf "$1" | java -cp target/classes org.bukkit.Bukkit | tr '\n' ';' | grep -qE "$2"; then passed=$((passed + 1)); else echo "FAILED: $1"; failed=$((failed + 1)); fi
}
check 'wait 5\n/login changeme\nwait 10\n' 'Please login using .*level 55;.*successful[^;]*;[^;]*level 7;[^;]*bar 0.5;$'
check 'wait 54\nhi\n/spawn\n/loginx\nwait 2\n' 'level 5;[^;]*;(\(cancelled\);){3}.*level 7;[^;]*bar 0.5;[^;]*kicked: You did not log in in time.;$'
check '/login\n/login Changeme\n/login changeme\n/login changeme\nhi\n/spawn\n' 'Usage: /login <password>;.*Incorrect password!;.*successful.*;.*already logged in.;Steve: hi;[^;]*Unknown command.;$'
echo "$passed passed, $failed failed"
[ $failed = 0 ]
