#!/usr/bin/env python3
"""Resolve an Android (Gradle-published) dependency graph with Gradle-like 'highest version wins'
semantics by reading POMs fetched through Maven, and print a flat <dependency> list with correct
types (aar/jar) and exclusions *:*. Authoring-time helper, not used by the build."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
def vkey(v):
    out=[]
    for p in re.split(r'[.\-]', v):
        out.append((0,int(p),'') if p.isdigit() else (-1,0,p))
    return out
def pom_path(g,a,v): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    gavs=[x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    d=tempfile.mkdtemp()
    deps=''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g,a,v in gavs)
    open(d+'/pom.xml','w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>f</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r=subprocess.run(['mvn','-q','-B','dependency:resolve'],cwd=d,capture_output=True,text=True)
    if r.returncode: print(r.stdout[-3000:],file=sys.stderr); sys.exit(1)
def parse(g,a,v):
    t=ET.parse(pom_path(g,a,v)).getroot()
    pk=t.find(NS+'packaging'); pk=pk.text if pk is not None else 'jar'
    props={'project.version':v}
    pe=t.find(NS+'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS,'')]=(c.text or '')
    deps=[]
    ds=t.find(NS+'dependencies')
    for d in (ds if ds is not None else []):
        f=lambda k:(d.find(NS+k).text.strip() if d.find(NS+k) is not None and d.find(NS+k).text else None)
        sc=f('scope') or 'compile'
        if sc not in ('compile','runtime') or f('optional')=='true': continue
        dv=f('version') or ''
        dv=re.sub(r'\$\{([^}]+)\}',lambda m:props.get(m.group(1),m.group(0)),dv)
        m=re.match(r'^[\[(]([^,\])]*)',dv)
        if m: dv=m.group(1)
        dg=re.sub(r'\$\{(project\.)?groupId\}',t.find(NS+'groupId').text if t.find(NS+'groupId') is not None else t.find(NS+'parent').find(NS+'groupId').text,f('groupId'))
        if dg=='com.android.support': continue
        deps.append((dg,f('artifactId'),dv))
    return pk,deps
def main():
    roots=[l.split(':') for l in open(sys.argv[1]).read().split() if l and not l.startswith('#')]
    pins={}  # g:a -> version (forced)
    if len(sys.argv)>2:
        for l in open(sys.argv[2]).read().split():
            g,a,v=l.split(':'); pins[(g,a)]=v
    def pin(g,a,v):
        if (g,a) in pins: return pins[(g,a)]
        if (g,'*') in pins: return pins[(g,'*')]
        return v
    sel={}
    for g,a,v in roots: sel[(g,a)]=pin(g,a,v)
    while True:
        # closure under current selection
        seen=set(); stack=[(g,a) for g,a,_ in roots]; order=[]; need=[]
        info={}
        changed=False
        while stack:
            ga=stack.pop()
            if ga in seen: continue
            seen.add(ga); g,a=ga; v=sel[ga]
            if not os.path.exists(pom_path(g,a,v)): need.append((g,a,v)); continue
            pk,deps=parse(g,a,v); info[ga]=(pk,deps); order.append(ga)
            for dg,da,dv in deps:
                dv=pin(dg,da,dv)
                cur=sel.get((dg,da))
                if cur is None or vkey(dv)>vkey(cur):
                    if (dg,da) not in pins: sel[(dg,da)]=dv; changed=True
                    elif cur is None: sel[(dg,da)]=dv; changed=True
                stack.append((dg,da))
        if need:
            fetch(need); continue
        if not changed: break
    out=[]
    for ga in sorted(seen):
        g,a=ga; pk,deps=info[ga]
        # KMP root: only depends on its own -android/-jvm variant
        if any(dg==g and da in (a+'-android',a+'-jvm') for dg,da,_ in deps): continue
        if pk=='pom': continue
        typ='aar' if pk=='aar' else 'jar'
        out.append((g,a,sel[ga],typ))
    for g,a,v,t in out:
        ty=f'<type>{t}</type>' if t!='jar' else ''
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print(len(out),'artifacts',file=sys.stderr)
main()
